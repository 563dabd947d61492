// Stand-in for the cab servers (the host APIConstants.cabsHostURL, pointed here through the debug
// server setting IPSettingsEditor / CabPreference.getRfsIp) and for the Google web APIs the place
// tasks call (GoogleConstants.getMapsApiUrl follows the same setting). Answers come from the data
// files under data/cabs/: places (suggestions, place details, reverse geocoding, cities, airports),
// yatra categories, vendors and rate cards (fares computed from the route's distance, the category
// and the vendor), promo codes. Searches and bookings are kept in memory: a booking is made on a
// fare of an earlier search, can be read, tracked (the driver moves towards the pickup with each
// poll) and cancelled; a paid one is kept with the user's other bookings (standin.Bookings, which
// my bookings lists), cancelled there once cancelled here. The self-drive search answers from
// data/cabs/selfdrive.json (the cars kept in the pickup's city, priced by the hour). A booked
// shuttle ride is tracked along its route's stops by the timetable (CabHandler.clock). Point to
// point: the products of the vendors serving the pickup's city, priced for the road between the two
// places by the point_to_point rate card, and a product's fare kept as a fare of a search; a ride
// booked on that fare (paid to the vendor by one of its ride payment methods, kept with the user's
// bookings as it is made), its driver assigned as its status is first read, then tracked and
// cancelled as the other bookings are; P2P promo codes by the promo list's rules; the vendors'
// sign-in answered as authorised (not rebuilt). Errors are HTTP 4xx with the body {"status", "code", "message"}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CabHandler implements PartHandler {

    private static final double EARTH_KM = 6371.0;
    private static final long HOUR_MS = 3_600_000L;
    private static final long DAY_MS = 24 * HOUR_MS;
    /** A cab vendor assigns the driver of an approved booking this many hours before its pickup. */
    private static final long DRIVER_ASSIGN_HOURS = 6;
    /** A place farther than this from every known place lies in no served city. */
    private static final double CITY_RADIUS_KM = 60;
    /** Polls of the tracking call until the driver reaches the pickup. */
    private static final int TRACK_STEPS = 4;

    private final Map<String, JsonObject> searches = new HashMap<>();
    private final Map<String, JsonObject> fares = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, Integer> trackPolls = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private JsonObject deviceReport;
    private final Map<String, JsonObject> shuttleFares = new HashMap<>();
    private final Map<String, JsonObject> shuttleBookings = new HashMap<>();
    private final Map<String, Integer> seatsTaken = new HashMap<>();
    /** Routes suggested where none runs (suggestRoute), in order. */
    private final java.util.List<JsonObject> routeSuggestions = new java.util.ArrayList<>();
    private Routes routes;
    /** The clock the shuttle's timetable runs on (where a ride is); a test may fix it and puts it back. */
    public static java.time.Clock clock = java.time.Clock.systemDefaultZone();
    /** Self-drive plans by plan id (with the search id and the car), and documents uploaded per user. */
    private final Map<String, JsonObject> selfDrivePlans = new HashMap<>();
    private final Map<String, JsonArray> uploadedDocuments = new HashMap<>();
    /** The plan each self-drive order booked, free again when the order is cancelled. */
    private final Map<String, JsonObject> bookedPlans = new HashMap<>();

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.get("**/maps/api/place/autocomplete/json", this::suggestions)
                .get("**/maps/api/place/details/json", this::placeDetails)
                .get("**/maps/api/geocode/json", this::reverseGeocode)
                .get("**/cabs/v1.2/cities", this::cities)
                .get("**/cabs/v1.2/airports", this::airports)
                .get("**/cabs/v1/hourly/packages", this::hourlyPackages)
                .post("**/cabs/v1.2/search", this::search)
                .get("**/cabs/v1.2/promocodes/list", this::promoList)
                .post("**/cabs/v1/promocodes/validate/partial", this::validatePromo)
                .get("**/cabs/offers/*", this::offerPage)
                .get("**/cabs/terms", this::termsPage)
                .get("**/cabs/vendors/*/terms", this::termsPage)
                .get("**/cabs/v1/user/accounts", this::linkedAccounts)
                .get("**/cabs/v1/user/documents", this::userDocuments)
                .post("**/cabs/v1/user/documents", this::uploadDocument)
                .get("**/cabs/user/v2/suggestions", this::placeSuggestions)
                .get("**/cabs/user/v2/favourite/locations", this::favourites)
                .post("**/cabs/user/v2/favourite/location", this::addFavourite)
                .post("**/cabs/user/v2/favourite/location/*/update", this::editFavourite)
                .post("**/cabs/user/v2/favourite/location/*/delete", this::deleteFavourite)
                .post("**/cabs/v1/orders", this::createOrder)
                .get("**/cabs/v1/orders/*/track", this::track)
                .get("**/cabs/v1/orders/*/track/details", this::trackDetails)
                .get("**/cabs/rides/*", this::ridePage)
                .get("**/cabs/v1/orders/*/cancel/details", this::cancellationReasons)
                .post("**/cabs/v1.2/orders/*/cancel", this::cancel)
                .post("**/cabs/v1/notifications", this::resendNotification)
                .get("**/cabs/v1/orders/*", this::order)
                .get("**/cabs/rental/v1/orders/*", this::rentalOrder)
                .post("**/cabs/v1/device_status", this::deviceStatus)
                .get("**/cabs/images/*", this::carPicture)
                .get("**/yshuttle/api/v1/user/profile", this::shuttleProfile)
                .get("**/yshuttle/api/v1/pass/booking/current", this::currentPass)
                .get("**/yshuttle/api/v1/pass/booking/*", this::passBooking)
                .get("**/yshuttle/api/v1/shuttle_ride/status", this::upcomingRide)
                .get("**/yshuttle/api/v1/shuttle_ride/*/track", this::trackRide)
                .get("**/yshuttle/api/v1/shuttle_ride/*/eta", this::rideEta)
                .get("**/yshuttle/api/v1/routes/featured", this::featuredRoutes)
                .get("**/yshuttle/api/v1/routes", this::searchRoutes)
                .get("**/yshuttle/api/v1/routes/*", this::routeById)
                .get("**/yshuttle/api/v1/booking", this::shuttleBookingForSsr)
                .post("**/yshuttle/api/v1/ssrs/*", this::shuttleFare)
                .post("**/yshuttle/api/v1/booking", this::createShuttleBooking)
                .post("**/yshuttle/api/v1/booking/*/check_in", this::checkIn);
        // shuttle: a route suggested where none runs (kept), the pass terms page (remote config shuttle_terms_url)
        routes.post("**/yshuttle/api/v1/routes/suggest", this::suggestRoute)
                .get("**/yshuttle/terms", this::shuttleTerms);
        // point to point: the P2P home's products and their fares, the review's fare, the
        // one-click suggestion, the user's rides under way, earned bookings
        routes.get("**/cabs/p2p/v1/orders/ongoing", this::ongoingP2POrders)
                .get("**/cabs/p2p/v1/products", this::p2pProducts)
                .get("**/cabs/p2p/v1/products/estimates", this::p2pProducts)
                .get("**/cabs/p2p/v1.2/estimates/fare", this::p2pFare)
                .get("**/cabs/p2p/v2/product/suggestion/estimate", this::p2pSuggestion)
                .get("**/cabs/p2p/v1/earned_bookings", this::earnedBookings);
        // point to point: the ride's payment methods and promo codes, the vendor's sign-in, the ride's status;
        // the ride as the trips tab's row reads it (OrderByIdRequestObject)
        routes.get("**/cabs/p2p/v1/payment_methods", this::ridePaymentMethods)
                .post("**/cabs/p2p/v1/promo_code/apply", this::applyRidePromo)
                .post("**/cabs/p2p/v2/promo_code/apply", this::applyRidePromo)
                .get("**/cabs/p2p/v1.3/authorization/status", this::vendorSignIn)
                .post("**/cabs/p2p/v1/authorization/callback", this::vendorSignIn)
                .post("**/cabs/p2p/v1/authorization/link", this::vendorSignIn)
                .post("**/cabs/p2p/v1.2/user_vendor_registrations", this::vendorSignIn)
                .get("**/cabs/p2p/v1.2/orders/*/track", this::rideStatus)
                .get("**/cabs/p2p/v1.1/orders/*", this::order);
    }

    /** A car's picture (the self-drive cards load one per car): one solid shape, as the app's placeholders. */
    private ApiReply carPicture(ApiCall call) {
        return ApiReply.solidPicture(16, 9, 0x9e9e9e, "png");
    }

    /** The cab apps a device reports installed (DevicePackagesHandler): the latest report is kept. */
    private synchronized ApiReply deviceStatus(ApiCall call) {
        deviceReport = call.json();
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "saved");
        return ApiReply.json(reply);
    }

    // ------------------------------------------------------------------ places

    /** Google's autocomplete shape: predictions whose name or address holds the input. */
    private ApiReply suggestions(ApiCall call) {
        String input = call.param("input", "").trim().toLowerCase(Locale.ROOT);
        JsonObject reply = new JsonObject();
        JsonArray predictions = new JsonArray();
        if (!input.isEmpty()) {
            for (JsonElement e : places()) {
                JsonObject place = e.getAsJsonObject();
                if (Json.text(place, "name").toLowerCase(Locale.ROOT).contains(input)
                        || Json.text(place, "address").toLowerCase(Locale.ROOT).contains(input)) {
                    JsonObject prediction = new JsonObject();
                    prediction.addProperty("description", Json.text(place, "address"));
                    prediction.addProperty("place_id", Json.text(place, "place_id"));
                    predictions.add(prediction);
                }
            }
        }
        reply.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        reply.add("predictions", predictions);
        return ApiReply.json(reply);
    }

    /** Google's place details shape for the place id, or NOT_FOUND. */
    private ApiReply placeDetails(ApiCall call) {
        JsonObject place = placeById(call.param("placeid", call.param("place_id", "")));
        JsonObject reply = new JsonObject();
        if (place == null) {
            reply.addProperty("status", "NOT_FOUND");
            return ApiReply.json(reply);
        }
        reply.addProperty("status", "OK");
        reply.add("result", googleResult(place));
        return ApiReply.json(reply);
    }

    /** Google's geocode shape: the known place nearest to latlng, if one lies within a city. */
    private ApiReply reverseGeocode(ApiCall call) {
        JsonArray results = new JsonArray();
        double[] point = latLng(call.param("latlng", ""));
        if (point != null) {
            JsonObject nearest = nearestPlace(point[0], point[1]);
            if (nearest != null) {
                results.add(googleResult(nearest));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        reply.add("results", results);
        return ApiReply.json(reply);
    }

    /** Cities served by some vendor whose name starts with the query ("cities": GTLocations). */
    private ApiReply cities(ApiCall call) {
        String query = call.param("query", call.param("q", "")).trim().toLowerCase(Locale.ROOT);
        JsonArray cities = new JsonArray();
        Map<Integer, Boolean> seen = new HashMap<>();
        for (JsonElement e : places()) {
            JsonObject place = e.getAsJsonObject();
            int cityId = place.get("city_id").getAsInt();
            if (seen.containsKey(cityId) || vendorsIn(cityId).size() == 0
                    || !Json.text(place, "city").toLowerCase(Locale.ROOT).startsWith(query)) {
                continue;
            }
            seen.put(cityId, true);
            JsonObject city = location(place);
            city.addProperty("id", cityId);
            city.addProperty("name", Json.text(place, "city"));
            cities.add(city);
        }
        JsonObject reply = new JsonObject();
        reply.add("cities", cities);
        return ApiReply.json(reply);
    }

    /**
     * The place lookup of the app's place search when it looks airports up (GetAirportRequestObject,
     * the shuttle home's search): with no query the airports of the places data, with a query "q" the
     * places whose name, city or address holds it ("airports": GTLocations whose id is the airport id,
     * else the place's own id, 1000 and its position in the places data; the app looks the picked place up by it).
     */
    private ApiReply airports(ApiCall call) {
        String query = call.param("q", "").trim().toLowerCase(Locale.ROOT);
        JsonArray airports = new JsonArray();
        for (int i = 0; i < places().size(); i++) {
            JsonObject place = places().get(i).getAsJsonObject();
            boolean named = (Json.text(place, "name") + "|" + Json.text(place, "city") + "|" + Json.text(place, "address"))
                    .toLowerCase(Locale.ROOT).contains(query);
            if (query.isEmpty() ? place.has("airport_id") : named) {
                JsonObject airport = location(place);
                airport.addProperty("id", place.has("airport_id") ? place.get("airport_id").getAsInt() : 1000 + i);
                airports.add(airport);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("airports", airports);
        return ApiReply.json(reply);
    }

    private ApiReply hourlyPackages(ApiCall call) {
        JsonArray packages = new JsonArray();
        for (JsonElement e : rates().getAsJsonArray("hourly_packages")) {
            packages.add(packageJson(e.getAsJsonObject()));
        }
        JsonObject reply = new JsonObject();
        reply.add("packages", packages);
        return ApiReply.json(reply);
    }

    /** Package (cabs/models): "id" (the search sends it back as a number), "display_text". */
    private static JsonObject packageJson(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("display_text", p.get("display_name"));
        out.add("hours", p.get("hours"));
        out.add("km", p.get("km"));
        return out;
    }

    // ------------------------------------------------------------------ search and fares

    /**
     * The search of SearchRequestObject / SearchCabsRequestBodyFactory: {"query": {travel_type,
     * start (or pickup), end or airport_id, trip_type, start_time, end_time, hourly_package_id}};
     * the rental form's query (RentalSearchRequestNew) names the cities instead: pickup.city_id,
     * drop_city_id, pickup_time, drop_time.
     * Every vendor serving the pickup city offers each of its categories, priced from the rate card.
     */
    private synchronized ApiReply search(ApiCall call) {
        JsonObject query = call.json().has("query") && call.json().get("query").isJsonObject()
                ? call.json().getAsJsonObject("query") : call.json();
        String travelType = Json.text(query, "travel_type");
        if ("self_drive".equals(travelType)) {
            return selfDriveSearch(query, "http://" + call.header("Host") + "/cabs/images/");
        }
        if (!rates().getAsJsonObject("advance_percent").has(travelType)) {
            return error(400, "invalid_travel_type", "Cabs are not offered for " + (travelType.isEmpty() ? "this trip" : travelType));
        }
        // an airport transfer from the airport (FromAirportSearchQuery: trip_type "pickup") starts there
        boolean fromAirport = query.has("airport_id") && "pickup".equals(Json.text(query, "trip_type"));
        double[] start = fromAirport ? airportPoint(query.get("airport_id").getAsInt())
                : point(query.has("start") ? query.get("start") : query.get("pickup"));
        if (start == null) {
            return error(400, "invalid_pickup", "Please choose a pickup location");
        }
        JsonObject pickupPlace = nearestPlace(start[0], start[1]);
        if (pickupPlace == null) {
            return error(404, "city_not_served", "Cabs are not available at this pickup location");
        }
        double km = 0;
        int days = 1;
        JsonObject hourlyPackage = null;
        JsonObject dropPlace = null;
        if ("hourly".equals(travelType)) {
            hourlyPackage = hourlyPackage(Json.text(query, "hourly_package_id"));
            if (hourlyPackage == null) {
                return error(400, "invalid_package", "Please choose a package");
            }
        } else {
            double[] end = query.has("airport_id") && !fromAirport ? airportPoint(query.get("airport_id").getAsInt())
                    : query.has("drop_city_id") ? cityPoint(query.get("drop_city_id")) : point(query.get("end"));
            if (end == null) {
                return error(400, "invalid_drop", "Please choose a drop location");
            }
            km = roadKm(start, end);
            dropPlace = nearestPlace(end[0], end[1]);
            if ("outstation".equals(travelType)) {
                long startTime = number(query, "start_time", number(query, "pickup_time", 0));
                long endTime = number(query, "end_time", number(query, "drop_time", startTime));
                boolean roundTrip = "round_trip".equalsIgnoreCase(Json.text(query, "trip_type"));
                if (roundTrip) {
                    if (endTime < startTime) {
                        return error(400, "invalid_drop_time", "The return must be after the pickup");
                    }
                    days = (int) Math.max(1, (endTime - startTime + DAY_MS - 1) / DAY_MS);
                    km = 2 * km;
                }
            }
        }
        String searchId = "S" + nextId.getAndIncrement();
        JsonArray offers = new JsonArray();
        JsonArray vendorList = new JsonArray();
        JsonArray categoryList = new JsonArray();
        Map<String, Boolean> categoriesSeen = new HashMap<>();
        for (JsonElement v : vendorsIn(pickupPlace.get("city_id").getAsInt())) {
            JsonObject vendor = v.getAsJsonObject();
            JsonObject listed = vendorJson(vendor);
            // the vendor's terms: its page on this server (termsPage)
            listed.addProperty("terms_url", "http://" + call.header("Host") + "/cabs/vendors/" + vendor.get("id").getAsString() + "/terms");
            vendorList.add(listed);
            for (JsonElement c : vendor.getAsJsonArray("categories")) {
                String category = c.getAsString();
                JsonObject offer = offer(searchId, travelType, category, vendor, km, days, hourlyPackage);
                offers.add(offer);
                fares.put(offer.get("fare_id").getAsString(), offer);
                if (!categoriesSeen.containsKey(category)) {
                    categoriesSeen.put(category, true);
                    categoryList.add(category(category));
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("search_id", searchId);
        reply.addProperty("travel_type", travelType);
        reply.addProperty("distance_km", Math.round(km));
        reply.add("yatra_categories", categoryList);
        reply.add("vendors", vendorList);
        reply.add("vendor_available_categories", offers);
        reply.addProperty("yatra_terms_url", "http://" + call.header("Host") + "/cabs/terms");
        JsonObject kept = reply.deepCopy();
        kept.addProperty("pickup_latitude", start[0]);
        kept.addProperty("pickup_longitude", start[1]);
        long pickupTime = number(query, "start_time", number(query, "pickup_time", 0));
        if (pickupTime == 0 && hourlyPackage != null) {
            // an hourly "ride now" is asked with no time (RentalHomeViewModel sends 0): the ride starts as it is searched
            pickupTime = System.currentTimeMillis();
        }
        long dropTime = number(query, "end_time", number(query, "drop_time", 0));
        // a one-way trip or transfer is asked with no drop time: it ends when the road is driven
        if (dropTime == 0 && km > 0) {
            dropTime = pickupTime + Math.round(km / rates().get("road_kmph").getAsDouble() * HOUR_MS);
        }
        kept.addProperty("pickup_time", pickupTime);
        kept.addProperty("drop_time", dropTime);
        // the rental form's query by city ids names no places: the cities' places stand for them
        kept.add("start", query.has("start") ? query.get("start") : location(pickupPlace));
        kept.add("end", query.has("end") ? query.get("end") : dropPlace == null ? null : location(dropPlace));
        if (hourlyPackage != null) {
            kept.add("package", packageJson(hourlyPackage));
        }
        kept.add("trip_type", query.get("trip_type"));
        searches.put(searchId, kept);
        return ApiReply.json(reply);
    }

    /**
     * The self-drive search (selfdrive/restapi/Repository.searchResults): {"query": {travel_type
     * "self_drive", start {latitude, longitude, address}, start_time, end_time}}. The cars kept at
     * the pickup's city (data/cabs/selfdrive.json), one plan each for the hours asked (at least
     * min_hours): rent per hour, the kilometres included per hour, GST, the deposit. A place in
     * no served city gets an empty answer; a return before the pickup is refused.
     */
    private ApiReply selfDriveSearch(JsonObject query, String imageBase) {
        double[] start = point(query.get("start"));
        if (start == null) {
            return error(400, "invalid_pickup", "Please choose a location to continue");
        }
        long startTime = number(query, "start_time", 0);
        long endTime = number(query, "end_time", 0);
        if (endTime <= startTime) {
            return error(400, "invalid_drop_time", "Return date should be after pick up date");
        }
        JsonObject data = Json.data("cabs/selfdrive.json").getAsJsonObject();
        long hours = Math.max(data.get("min_hours").getAsLong(), (endTime - startTime + HOUR_MS - 1) / HOUR_MS);
        double gstPercent = data.get("gst_percent").getAsDouble();
        JsonObject pickupPlace = nearestPlace(start[0], start[1]);
        int cityId = pickupPlace == null ? -1 : pickupPlace.get("city_id").getAsInt();
        String searchId = "SD" + nextId.getAndIncrement();
        JsonArray vendors = new JsonArray();
        JsonArray vehiclePlans = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("vendors")) {
            JsonObject vendor = v.getAsJsonObject();
            boolean servesCity = false;
            for (JsonElement city : vendor.getAsJsonArray("cities")) {
                servesCity |= city.getAsInt() == cityId;
            }
            if (!servesCity) {
                continue;
            }
            JsonObject vendorJson = new JsonObject();
            vendorJson.add("id", vendor.get("id"));
            vendorJson.add("display_name", vendor.get("display_name"));
            vendorJson.addProperty("image_url", "");
            vendorJson.addProperty("terms_url", "");
            vendorJson.add("terms_message", vendor.get("terms_message"));
            vendors.add(vendorJson);
            for (JsonElement c : data.getAsJsonArray("cars")) {
                JsonObject car = c.getAsJsonObject();
                if (car.get("city_id").getAsInt() == cityId && Json.text(car, "vendor_id").equals(Json.text(vendor, "id"))) {
                    JsonObject vehiclePlan = selfDrivePlan(searchId, car, hours, gstPercent, imageBase + Json.text(car, "id") + ".png",
                            data.get("ecash_earn_percent").getAsDouble());
                    vehiclePlans.add(vehiclePlan);
                    JsonObject kept = vehiclePlan.getAsJsonArray("vendor_plans").get(0).getAsJsonObject()
                            .getAsJsonArray("plans").get(0).getAsJsonObject().deepCopy();
                    kept.addProperty("search_id", searchId);
                    kept.add("car", car);
                    // what the order shows of the search: the car, its vendor, the pickup place and site, the times
                    kept.add("vehicle", vehiclePlan.get("vehicle"));
                    kept.add("vendor", vendorJson);
                    kept.add("start", query.get("start"));
                    kept.add("pickup_site", vehiclePlan.getAsJsonArray("vendor_plans").get(0).getAsJsonObject()
                            .getAsJsonArray("available_pickup_sites").get(0));
                    kept.addProperty("start_time", startTime);
                    kept.addProperty("end_time", endTime);
                    synchronized (this) {
                        selfDrivePlans.put(Json.text(kept, "id"), kept);
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("vendors", vendors);
        reply.add("vehicle_vendor_plans", vehiclePlans);
        reply.addProperty("currency_symbol", "Rs");
        reply.addProperty("distance_unit", "km");
        reply.addProperty("search_id", searchId);
        reply.addProperty("yatra_terms_url", "");
        return ApiReply.json(reply);
    }

    private static JsonObject selfDrivePlan(String searchId, JsonObject car, long hours, double gstPercent, String picture, double earnPercent) {
        JsonObject vehicle = new JsonObject();
        vehicle.add("id", car.get("id"));
        vehicle.add("model", car.get("model"));
        vehicle.add("make", car.get("make"));
        vehicle.add("seat_capacity", car.get("seats"));
        vehicle.add("fuel_type", car.get("fuel"));
        vehicle.add("transmission_type", car.get("transmission"));
        vehicle.addProperty("vehicle_running_cost", car.get("extra_km").getAsDouble());
        vehicle.add("category", car.get("category"));
        vehicle.addProperty("picture_url", picture);
        double rent = hours * car.get("per_hour").getAsDouble();
        double gst = Math.round(rent * gstPercent / 100);
        JsonArray breakup = new JsonArray();
        breakup.add(selfDriveCharge("Rent for " + hours + " hours", rent));
        breakup.add(selfDriveCharge("GST", gst));
        JsonObject plan = new JsonObject();
        plan.addProperty("id", searchId + "-" + Json.text(car, "id"));
        plan.addProperty("kms_included", hours * car.get("km_per_hour").getAsLong());
        plan.add("fare_breakup", breakup);
        plan.add("extra_km_charge", car.get("extra_km"));
        plan.addProperty("booking_amount", rent + gst);
        plan.addProperty("doorstep_delivery_amount", 0);
        plan.add("security_deposit", car.get("deposit"));
        plan.addProperty("total_amount", rent + gst);
        plan.addProperty("is_fuel_inclusive", false);
        // eCash earned on the rent (the data's share); none of it is redeemable on a self-drive plan
        JsonObject ecash = new JsonObject();
        ecash.add("ecash_earn", selfDriveEcash("ecash_earn", "You Earn", Math.round(rent * earnPercent / 100)));
        ecash.add("ecash_redeem", selfDriveEcash("ecash_redeem", "Redeemable", 0));
        plan.add("ecash", ecash);
        JsonObject site = car.getAsJsonObject("site");
        JsonObject pickupSite = new JsonObject();
        pickupSite.add("id", site.get("id"));
        pickupSite.add("address", site.get("address"));
        pickupSite.add("latitude", site.get("lat"));
        pickupSite.add("longitude", site.get("lng"));
        pickupSite.addProperty("pickup_distance", 0);
        JsonArray sites = new JsonArray();
        sites.add(pickupSite);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        JsonObject vendorPlan = new JsonObject();
        vendorPlan.add("vendor_id", car.get("vendor_id"));
        vendorPlan.addProperty("vehicle_image_url", picture);
        vendorPlan.add("vehicle_id", car.get("id"));
        vendorPlan.add("plans", plans);
        vendorPlan.add("available_pickup_sites", sites);
        JsonArray vendorPlans = new JsonArray();
        vendorPlans.add(vendorPlan);
        JsonObject vehiclePlan = new JsonObject();
        vehiclePlan.add("vehicle", vehicle);
        vehiclePlan.add("vendor_plans", vendorPlans);
        return vehiclePlan;
    }

    private static JsonObject selfDriveEcash(String name, String displayName, long value) {
        JsonObject ecash = new JsonObject();
        ecash.addProperty("name", name);
        ecash.addProperty("display_name", displayName);
        ecash.addProperty("value", value);
        ecash.addProperty("display_value", "Rs " + value);
        return ecash;
    }

    /** The signed-in user's documents: those on record in data/cabs/selfdrive.json, then those uploaded. */
    private synchronized JsonArray documentsOf(String email) {
        JsonArray docs = new JsonArray();
        JsonObject onRecord = Json.data("cabs/selfdrive.json").getAsJsonObject().getAsJsonObject("user_documents");
        if (onRecord.has(email)) {
            docs.addAll(onRecord.getAsJsonArray(email));
        }
        if (uploadedDocuments.containsKey(email)) {
            docs.addAll(uploadedDocuments.get(email));
        }
        for (int i = 0; i < docs.size(); i++) {
            docs.get(i).getAsJsonObject().addProperty("id", email + "-" + i);
        }
        return docs;
    }

    /**
     * ConnectedAccountsRequestObject: the signed-in user's linked vendor accounts, {"accounts": [...]}
     * as LinkedAccountsResponse reads it. Vendor sign-in is not served here, so no account is ever
     * linked: a signed-in user gets an empty list.
     */
    private ApiReply linkedAccounts(ApiCall call) {
        if (LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN")) == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject reply = new JsonObject();
        reply.add("accounts", new JsonArray());
        return ApiReply.json(reply);
    }

    /** Repository.getUserDocuments: the documents the app accepts and the signed-in user's own. */
    private ApiReply userDocuments(ApiCall call) {
        String email = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        if (email == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject reply = new JsonObject();
        reply.add("supported_documents", Json.data("cabs/selfdrive.json").getAsJsonObject().get("supported_documents"));
        reply.add("user_documents", documentsOf(email));
        return ApiReply.json(reply);
    }

    /** Repository.uploadDocument: {document_key, document_number}, kept for the signed-in user (201 Created, as UploadDLViewModel reads). */
    private synchronized ApiReply uploadDocument(ApiCall call) {
        String email = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        if (email == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("document_key", Json.text(call.json(), "document_key"));
        doc.addProperty("document_number", Json.text(call.json(), "document_number"));
        uploadedDocuments.computeIfAbsent(email, e -> new JsonArray()).add(doc);
        return ApiReply.status(201, new JsonObject());
    }

    // ------------------------------------------------------------------ favourite places

    /** The signed-in user's favourite places (FavoriteLocation as the app sends it, with the id given here). */
    private final Map<String, JsonArray> favouritePlaces = new HashMap<>();
    private final AtomicLong nextFavouriteId = new AtomicLong(1);

    private synchronized JsonArray favouritesOf(ApiCall call) {
        String email = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        return email == null ? null : favouritePlaces.computeIfAbsent(email, e -> new JsonArray());
    }

    /** FavoriteLocationsRequestObject: {"favourites": [...]} of the signed-in user. */
    private synchronized ApiReply favourites(ApiCall call) {
        JsonArray kept = favouritesOf(call);
        if (kept == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject reply = new JsonObject();
        reply.add("favourites", kept.deepCopy());
        return ApiReply.json(reply);
    }

    /**
     * SuggestedLocationsRequestObject: the user's favourites and recent searches, the places on record
     * for the user in data/cabs/recent_searches.json (by place id).
     */
    private synchronized ApiReply placeSuggestions(ApiCall call) {
        JsonArray kept = favouritesOf(call);
        if (kept == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonArray recent = new JsonArray();
        JsonObject onRecord = Json.data("cabs/recent_searches.json").getAsJsonObject();
        String email = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        if (onRecord.has(email)) {
            for (JsonElement placeId : onRecord.getAsJsonArray(email)) {
                recent.add(location(placeById(placeId.getAsString())));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("favourites", kept.deepCopy());
        reply.add("recent_searches", recent);
        return ApiReply.json(reply);
    }

    /** AddFavoriteLocationsRequestObject (ADD): the place kept with a new id; {"id": "<id>"} as AddEditFavoriteViewModel reads. */
    private synchronized ApiReply addFavourite(ApiCall call) {
        JsonArray kept = favouritesOf(call);
        if (kept == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject place = call.json();
        place.addProperty("id", nextFavouriteId.getAndIncrement());
        place.addProperty("sequence_id", kept.size() + 1);
        kept.add(place);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", String.valueOf(place.get("id").getAsLong()));
        return ApiReply.json(reply);
    }

    /** AddFavoriteLocationsRequestObject (EDIT): the kept favourite of that id takes the sent place and tag. */
    private synchronized ApiReply editFavourite(ApiCall call) {
        JsonArray kept = favouritesOf(call);
        if (kept == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        String id = segment(call.path(), 2);
        for (int i = 0; i < kept.size(); i++) {
            JsonObject old = kept.get(i).getAsJsonObject();
            if (Json.text(old, "id").equals(id)) {
                JsonObject place = call.json();
                place.add("id", old.get("id"));
                place.add("sequence_id", old.get("sequence_id"));
                kept.set(i, place);
                JsonObject reply = new JsonObject();
                reply.addProperty("id", id);
                return ApiReply.json(reply);
            }
        }
        return error(404, "favourite_not_found", "No favourite place " + id);
    }

    /** DeleteFavoriteLocationsRequestObject: the kept favourite of that id removed. */
    private synchronized ApiReply deleteFavourite(ApiCall call) {
        JsonArray kept = favouritesOf(call);
        if (kept == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        String id = segment(call.path(), 2);
        for (int i = 0; i < kept.size(); i++) {
            if (Json.text(kept.get(i).getAsJsonObject(), "id").equals(id)) {
                kept.remove(i);
                return ApiReply.json(new JsonObject());
            }
        }
        return error(404, "favourite_not_found", "No favourite place " + id);
    }

    /**
     * A self-drive order (ReviewBookingViewModel.payNow's CreateOrderRequest): a plan of an earlier
     * search, for a signed-in user with at least one identity document; the car is then no longer free
     * for that search (until the order is cancelled). The answer is {"order": {id, external_id}}.
     */
    private synchronized ApiReply createSelfDriveOrder(ApiCall call, JsonObject body) {
        JsonObject plan = selfDrivePlans.get(Json.text(body, "vendor_plan_id"));
        if (plan == null || !Json.text(plan, "search_id").equals(Json.text(body, "search_id"))) {
            return error(410, "vendor_fare_not_available", "This car is no longer available. Please search again");
        }
        String email = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        if (email == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        if (!body.has("identity_proof_documents") || body.getAsJsonArray("identity_proof_documents").size() == 0) {
            return error(400, "documents_required", "Please update KYC details");
        }
        selfDrivePlans.remove(Json.text(plan, "id"));
        String id = "SD" + (1000 + nextId.getAndIncrement());
        bookedPlans.put(id, plan);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("external_id", id);
        order.addProperty("status", "created");
        order.addProperty("travel_type", "self_drive");
        order.add("search_id", plan.get("search_id"));
        order.add("vendor_id", body.get("vendor_id"));
        for (String key : new String[] {"vehicle", "vendor", "start", "pickup_site", "start_time", "end_time", "total_amount", "fare_breakup"}) {
            order.add(key, plan.get(key));
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("status", "pending");
        payment.add("details", plan.get("fare_breakup"));
        order.add("payment", payment);
        // what the cancel reads: the pickup and the free-cancellation window
        order.add("pickup_time", plan.get("start_time"));
        order.add("cancellation_free_hours", Json.data("cabs/selfdrive.json").getAsJsonObject().get("cancellation_free_hours"));
        orders.put(id, order);
        JsonObject reply = new JsonObject();
        JsonObject shown = new JsonObject();
        shown.addProperty("id", id);
        shown.addProperty("external_id", id);
        reply.add("order", shown);
        return ApiReply.json(reply);
    }

    private static JsonObject selfDriveCharge(String name, double amount) {
        JsonObject charge = new JsonObject();
        charge.addProperty("display_name", name);
        charge.addProperty("display_value", "Rs " + Math.round(amount));
        return charge;
    }

    /** One vendor's fare for a category: base by distance (or package) and vendor, plus GST. */
    private JsonObject offer(String searchId, String travelType, String category, JsonObject vendor,
                             double km, int days, JsonObject hourlyPackage) {
        double markup = vendor.get("markup").getAsDouble();
        JsonArray charges = new JsonArray();
        double base;
        double allowance = 0;
        if (hourlyPackage != null) {
            base = hourlyPackage.getAsJsonObject("fares").get(category).getAsDouble();
        } else if ("outstation".equals(travelType)) {
            JsonObject card = rates().getAsJsonObject("outstation").getAsJsonObject(category);
            double billedKm = Math.max(km, card.get("min_km_per_day").getAsDouble() * days);
            base = billedKm * card.get("per_km").getAsDouble();
            allowance = days * card.get("driver_allowance_per_day").getAsDouble();
        } else {
            JsonObject card = rates().getAsJsonObject(travelType).getAsJsonObject(category);
            base = card.get("base_fare").getAsDouble()
                    + Math.max(0, km - card.get("included_km").getAsDouble()) * card.get("per_km").getAsDouble();
        }
        base = Math.round(base * markup);
        charges.add(charge("base_fare", "Base fare", base));
        if (allowance > 0) {
            charges.add(charge("driver_allowance", "Driver allowance", allowance));
        }
        double gst = Math.round((base + allowance) * rates().get("gst_percent").getAsDouble() / 100);
        charges.add(charge("gst", "GST", gst));
        double total = base + allowance + gst;
        double advancePercent = rates().getAsJsonObject("advance_percent").get(travelType).getAsDouble();
        JsonObject price = new JsonObject();
        price.add("charges", charges);
        price.add("total_charge", charge("total", "Total fare", total));
        price.add("advance_charge", charge("advance", "Pay now", Math.round(total * advancePercent / 100)));
        price.add("advance_percentage", charge("advance_percentage", "Advance", advancePercent));
        JsonObject fareDetails = new JsonObject();
        fareDetails.add("price", price);
        if (hourlyPackage != null) {
            fareDetails.addProperty("notes", "Extra km at Rs " + hourlyPackage.getAsJsonObject("extra_km").get(category).getAsInt() + "/km");
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("fare_id", searchId + "-" + vendor.get("id").getAsString() + "-" + category);
        offer.addProperty("vendor_id", vendor.get("id").getAsString());
        offer.addProperty("yatra_category_id", category);
        JsonObject vendorCategory = new JsonObject();
        vendorCategory.addProperty("id", category);
        vendorCategory.addProperty("display_name", category(category).get("display_name").getAsString());
        offer.add("vendor_category", vendorCategory);
        offer.add("fare_details", fareDetails);
        offer.add("cancellation_policy", cancellationPolicy(vendor));
        offer.add("cancellation_free_hours", vendor.get("cancellation_free_hours"));
        offer.addProperty("search_id", searchId);
        offer.addProperty("travel_type", travelType);
        return offer;
    }

    // ------------------------------------------------------------------ promo codes

    /** Promo codes offered for the search's travel type (query parameters of AvailablePromoRequestObject). */
    private ApiReply promoList(ApiCall call) {
        String travelType = call.param("travel_type", "");
        JsonArray promos = new JsonArray();
        for (JsonElement e : promos()) {
            JsonObject promo = e.getAsJsonObject();
            if (contains(promo.getAsJsonArray("travelTypes"), travelType)) {
                JsonObject out = new JsonObject();
                out.add("code", promo.get("code"));
                out.add("message", promo.get("message"));
                // its terms: the offer's page on this server (offerPage)
                out.addProperty("offer_url", "http://" + call.header("Host") + "/cabs/offers/" + promo.get("code").getAsString().toLowerCase(Locale.ROOT));
                promos.add(out);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("promos", promos);
        return ApiReply.json(reply);
    }

    /** The terms page of a listed promo (/cabs/offers/<code>, the list's offer_url): its discount, cap and minimum fare. */
    private ApiReply offerPage(ApiCall call) {
        for (JsonElement e : promos()) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(call.api())) {
                String off = promo.has("discountAmount") ? "Rs " + promo.get("discountAmount").getAsInt() + " off"
                        : promo.get("discountPercent").getAsInt() + "% off" + (promo.has("maxDiscount") ? ", up to Rs " + promo.get("maxDiscount").getAsInt() + "," : "");
                return ApiReply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + promo.get("code").getAsString()
                        + "</title></head><body>\n<h1>" + promo.get("message").getAsString() + "</h1>\n<p>" + off
                        + " on a cab fare of at least Rs " + promo.get("minAmount").getAsInt() + ".</p>\n</body></html>\n");
            }
        }
        return ApiReply.html(404, "<!DOCTYPE html>\n<html><body><p>No such offer.</p></body></html>\n");
    }

    /**
     * The terms of cab bookings (/cabs/terms, the search's own terms address) or of a vendor (/cabs/vendors/<id>/terms,
     * its terms_url): the clauses kept in data/cabs/terms.json, a vendor's with its cancellation window.
     */
    private ApiReply termsPage(ApiCall call) {
        JsonObject terms = Json.data("cabs/terms.json").getAsJsonObject();
        String title = terms.get("title").getAsString();
        JsonArray clauses = terms.getAsJsonArray("booking");
        if (call.path().contains("/vendors/")) {
            JsonObject vendor = vendor(segment(call.path(), 2));
            if (vendor == null) {
                return ApiReply.html(404, "<!DOCTYPE html>\n<html><body><p>No such vendor.</p></body></html>\n");
            }
            title = vendor.get("display_name").getAsString() + " " + terms.get("vendor_title").getAsString();
            clauses = terms.getAsJsonArray("vendor").deepCopy();
            clauses.add("Cancellation is free up to " + vendor.get("cancellation_free_hours").getAsInt() + " hours before the pickup.");
        }
        StringBuilder list = new StringBuilder("<ol>\n");
        for (JsonElement clause : clauses) {
            list.append("<li>").append(clause.getAsString()).append("</li>\n");
        }
        return ApiReply.html(200, WebPagesHandler.html(title, list.append("</ol>").toString()));
    }

    /** ValidatePromoRequestObject: the code's discount on total_amount, or why it does not apply. */
    private ApiReply validatePromo(ApiCall call) {
        JsonObject promo = promo(call.param("promo_code", "").trim());
        if (promo == null) {
            return error(422, "invalid_promo_code", "This promo code is not valid");
        }
        if (!contains(promo.getAsJsonArray("travelTypes"), call.param("travel_type", ""))) {
            return error(422, "promo_not_applicable", "This promo code does not apply to this trip");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.param("total_amount", "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < promo.get("minAmount").getAsDouble()) {
            return error(422, "promo_min_fare", "This promo code needs a fare of at least Rs " + promo.get("minAmount").getAsInt());
        }
        double discount = discount(promo, amount);
        JsonObject cash = new JsonObject();
        cash.addProperty("code", promo.get("code").getAsString());
        cash.addProperty("message", "Rs " + Math.round(discount) + " off applied");
        cash.addProperty("discount", Math.round(discount));
        JsonObject reply = new JsonObject();
        reply.addProperty("promo_code", promo.get("code").getAsString());
        reply.addProperty("category", "cash");
        reply.add("cash", cash);
        reply.addProperty("effective_total_amount", amount - discount);
        return ApiReply.json(reply);
    }

    private static double discount(JsonObject promo, double amount) {
        if (promo.has("discountAmount")) {
            return Math.min(amount, promo.get("discountAmount").getAsDouble());
        }
        double discount = Math.round(amount * promo.get("discountPercent").getAsDouble() / 100);
        return promo.has("maxDiscount") ? Math.min(discount, promo.get("maxDiscount").getAsDouble()) : discount;
    }

    /** The cab promo code of this code (any case), or null. */
    private static JsonObject promo(String code) {
        JsonObject promo = null;
        for (JsonElement e : promos()) {
            promo = e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code) ? e.getAsJsonObject() : promo;
        }
        return promo;
    }

    /** The cab codes of the server's one list of promo codes (the payment server's): those naming travel types. */
    private static JsonArray promos() {
        JsonArray promos = new JsonArray();
        for (JsonElement e : Json.data("payment/promos.json").getAsJsonObject().getAsJsonArray("promoCodes")) {
            if (e.getAsJsonObject().has("travelTypes")) {
                promos.add(e);
            }
        }
        return promos;
    }

    // ------------------------------------------------------------------ bookings

    /** CreateOrderRequestObject: a fare of an earlier search booked for the customer. */
    private synchronized ApiReply createOrder(ApiCall call) {
        JsonObject body = call.json();
        if ("self_drive".equals(Json.text(body, "travel_type"))) {
            return createSelfDriveOrder(call, body);
        }
        if (body.has("vehicle_class")) {
            return createRideOrder(call, body);
        }
        JsonObject offer = fares.get(Json.text(body, "fare_id"));
        if (offer == null || !Json.text(offer, "search_id").equals(Json.text(body, "search_id"))) {
            return error(410, "vendor_fare_not_available", "This fare is no longer available. Please search again");
        }
        JsonObject customer = body.has("customer") ? body.getAsJsonObject("customer") : new JsonObject();
        if (Json.text(customer, "first_name").trim().isEmpty() || Json.text(customer, "mobile_number").trim().isEmpty()) {
            return error(400, "invalid_customer", "Please enter the traveller's name and mobile number");
        }
        double total = totalOf(offer);
        double discount = 0;
        if (body.has("promo_details")) {
            JsonObject promo = body.getAsJsonObject("promo_details");
            discount = promo.has("amount") ? promo.get("amount").getAsDouble() : 0;
            total -= discount;
        }
        String id = "CAB" + (1000 + nextId.getAndIncrement());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_id", id);
        // "created" until the payment server has the booking paid (see rentalOrder)
        order.addProperty("status", "created");
        order.add("travel_type", offer.get("travel_type"));
        order.add("search_id", offer.get("search_id"));
        order.add("fare_id", offer.get("fare_id"));
        order.add("vendor_id", offer.get("vendor_id"));
        order.add("yatra_category_id", offer.get("yatra_category_id"));
        order.add("customer", customer.deepCopy());
        order.addProperty("total_amount", total);
        order.add("cancellation_policy", offer.get("cancellation_policy"));
        order.add("cancellation_free_hours", offer.get("cancellation_free_hours"));
        JsonObject search = searches.get(Json.text(offer, "search_id"));
        order.addProperty("distance_km", search.get("distance_km").getAsLong());
        order.add("pickup_time", search.get("pickup_time"));
        order.add("pickup_latitude", search.get("pickup_latitude"));
        order.add("pickup_longitude", search.get("pickup_longitude"));
        order.add("start", search.get("start"));
        order.add("end", search.get("end"));
        order.add("trip_type", search.get("trip_type"));
        order.add("start_time", search.get("pickup_time"));
        order.add("end_time", search.get("drop_time"));
        order.add("package", search.get("package"));
        for (JsonElement v : Json.data("cabs/vendors.json").getAsJsonArray()) {
            if (Json.text(v.getAsJsonObject(), "id").equals(Json.text(offer, "vendor_id"))) {
                order.add("vendor", vendorJson(v.getAsJsonObject()));
            }
        }
        order.add("vehicle_class", offer.get("vendor_category"));
        JsonObject price = offer.getAsJsonObject("fare_details").getAsJsonObject("price");
        JsonArray breakup = price.getAsJsonArray("charges").deepCopy();
        // a promo's discount comes off the total and off the advance paid now (as the payment takes it)
        if (discount > 0) {
            breakup.add(charge("promo_discount", "Promo discount (" + Json.text(body.getAsJsonObject("promo_details"), "code") + ")", -discount));
        }
        breakup.add(charge("total", "Total fare", total));
        breakup.add(charge("advance", "Pay now", price.getAsJsonObject("advance_charge").get("value").getAsDouble() - discount));
        order.add("fare_breakup", breakup);
        if (body.has("payment_method")) {
            order.add("payment_method", body.get("payment_method"));
        }
        orders.put(id, order);
        JsonObject reply = new JsonObject();
        reply.add("order", order.deepCopy());
        return ApiReply.json(reply);
    }

    private synchronized ApiReply order(ApiCall call) {
        JsonObject order = orders.get(call.api());
        if (order == null) {
            return error(404, "order_not_found", "No booking " + call.api());
        }
        // a self-drive order (SelfDriveOrder) is confirmed, with the vendor's reference, once the payment server has it paid
        JsonObject paid = order.has("payment") && "created".equals(Json.text(order, "status")) ? PaymentHandler.bookingOf(routes, call.api()) : null;
        if (paid != null && paid.get("paid").getAsBoolean()) {
            order.addProperty("status", "confirmed");
            order.getAsJsonObject("payment").addProperty("status", "paid");
            order.addProperty("vendor_order_id", Json.text(order, "vendor_id").toUpperCase(Locale.ROOT) + "-" + call.api().substring(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("order", order.deepCopy());
        return ApiReply.json(reply);
    }

    /**
     * The booking as the confirmation reads it (OrderByIdForCabsRequestObject: the traveller's
     * emailId): "created" until the payment server has the booking (its superPnr is the order id)
     * paid, then "vendor_approved" with the vendor's reference.
     */
    private synchronized ApiReply rentalOrder(ApiCall call) {
        JsonObject order = orders.get(call.api());
        if (order == null || !Json.text(order.getAsJsonObject("customer"), "email_id").equalsIgnoreCase(call.param("emailId", ""))) {
            return error(404, "order_not_found", "No booking " + call.api());
        }
        JsonObject payment = PaymentHandler.bookingOf(routes, call.api());
        if ("created".equals(Json.text(order, "status")) && payment != null && payment.get("paid").getAsBoolean()) {
            order.addProperty("status", "vendor_approved");
            order.addProperty("vendor_order_id", Json.text(order, "vendor_id").toUpperCase(Locale.ROOT) + "-" + call.api().substring(3));
            // the booking is listed with the user's other bookings (my bookings): under the signed-in
            // user's SSO token, or the e-mail a guest booked with
            String token = call.header("YT-SSO-TOKEN");
            Bookings.add(token == null || token.trim().isEmpty() ? call.param("emailId", "") : token, kept(order));
        } else if ("vendor_approved".equals(Json.text(order, "status"))
                && order.get("pickup_time").getAsLong() - System.currentTimeMillis() < DRIVER_ASSIGN_HOURS * HOUR_MS) {
            // an approved booking read again once its pickup is near: the vendor has assigned a driver (tracked on /track)
            order.addProperty("status", "driver_assigned");
        }
        JsonObject reply = new JsonObject();
        reply.add("order", order.deepCopy());
        return ApiReply.json(reply);
    }

    /**
     * A paid order as the bookings keep it (standin.Bookings): a "car" trip with its cities, trip
     * type (OneWay, RoundTrip, Hourly and its package, p2p with its car and pickup time, as
     * AllTripsList.isP2PCab and the P2P trip row read them) and its pickup and drop days in India.
     */
    private static JsonObject kept(JsonObject order) {
        JsonObject kept = order.deepCopy();
        String id = Json.text(order, "id");
        kept.addProperty("lob", "car");
        kept.addProperty("bookingId", id);
        kept.addProperty("pnr", id);
        kept.addProperty("status", "CONFIRMED");
        kept.addProperty("origin", Json.text(order.getAsJsonObject("start"), "city"));
        kept.addProperty("destination", order.get("end") instanceof JsonObject ? Json.text(order.getAsJsonObject("end"), "city") : "");
        boolean hourly = order.get("package") instanceof JsonObject;
        boolean p2p = P2P.equals(Json.text(order, "travel_type"));
        kept.addProperty("carTripType", hourly ? "Hourly" : p2p ? "p2p" : "round_trip".equalsIgnoreCase(Json.text(order, "trip_type")) ? "RoundTrip" : "OneWay");
        if (p2p) {
            kept.addProperty("category", Json.text(order.getAsJsonObject("vehicle_class"), "display_name"));
            kept.add("deptTimeinMsec", order.get("pickup_time"));
        }
        if (hourly) {
            kept.addProperty("rentalPackage", Json.text(order.getAsJsonObject("package"), "display_text"));
        }
        java.time.ZoneId india = java.time.ZoneId.of("Asia/Kolkata");
        long pickup = order.get("pickup_time").getAsLong();
        long drop = Math.max(pickup, number(order, "end_time", 0));
        kept.addProperty("travelDate", java.time.Instant.ofEpochMilli(pickup).atZone(india).toLocalDate().toString());
        kept.addProperty("endDate", java.time.Instant.ofEpochMilli(drop).atZone(india).toLocalDate().toString());
        return kept;
    }

    /** The driver's position: each poll brings the assigned driver a step closer, then "arriving". */
    private synchronized ApiReply track(ApiCall call) {
        String id = segment(call.path(), 2);
        JsonObject order = orders.get(id);
        if (order == null) {
            return error(404, "order_not_found", "No booking " + id);
        }
        if ("rider_cancelled".equals(Json.text(order, "status"))) {
            return error(409, "order_cancelled", "This booking has been cancelled");
        }
        int poll = trackPolls.merge(id, 1, Integer::sum);
        int left = Math.max(0, TRACK_STEPS - poll);
        // the shape of OrderTrackDetails / TrackOrderStatus
        // the vendor's cab of the booked category (data/cabs/vendors.json "cabs"): its driver, model and plate
        JsonObject cab = new JsonObject();
        for (JsonElement v : Json.data("cabs/vendors.json").getAsJsonArray()) {
            if (Json.text(v.getAsJsonObject(), "id").equals(Json.text(order, "vendor_id"))) {
                cab = v.getAsJsonObject().getAsJsonObject("cabs").getAsJsonObject(Json.text(order, "yatra_category_id"));
            }
        }
        JsonObject driver = new JsonObject();
        driver.add("name", cab.get("driver"));
        driver.addProperty("phone_number", "+910000000" + (100 + Math.abs(id.hashCode() % 900)));
        driver.addProperty("rating", 4.5);
        // the booked places (an hourly ride has no end)
        JsonObject start = order.get("start") instanceof JsonObject ? order.getAsJsonObject("start").deepCopy() : new JsonObject();
        start.add("latitude", order.get("pickup_latitude"));
        start.add("longitude", order.get("pickup_longitude"));
        JsonObject vehicle = new JsonObject();
        // the driver starts TRACK_STEPS * 0.005 degrees north-east of the pickup
        vehicle.addProperty("latitude", order.get("pickup_latitude").getAsDouble() + 0.005 * left);
        vehicle.addProperty("longitude", order.get("pickup_longitude").getAsDouble() + 0.005 * left);
        JsonObject eta = new JsonObject();
        eta.addProperty("name", "pickup_eta");
        eta.addProperty("value", String.valueOf(left * 3));
        eta.addProperty("display_value", left * 3 + " min");
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", id);
        // the app's order statuses (OrderStatusHelper.OrderStatus): assigned, then arriving as the driver nears
        reply.addProperty("status", left == 0 ? "arriving" : "driver_assigned");
        reply.addProperty("display_status", left == 0 ? "Your cab has arrived" : "Your cab is on the way");
        reply.addProperty("is_ongoing", true);
        reply.addProperty("updated_at", System.currentTimeMillis());
        reply.add("eta", eta);
        reply.add("driver", driver);
        JsonObject car = new JsonObject();
        car.addProperty("type", "car");
        car.add("model", cab.get("model"));
        car.add("license_plate", cab.get("plate"));
        reply.add("vehicle", car);
        reply.add("start", start);
        if (order.has("end")) {
            reply.add("end", order.get("end"));
        }
        reply.add("vehicle_location", vehicle);
        return ApiReply.json(reply);
    }

    /**
     * TrackDetails (OrderTrackDetailsRequestObject): what a shared ride reads (its cab, driver and places, and the
     * link to its page) and the map's vehicle marker (a picture of each density).
     */
    private synchronized ApiReply trackDetails(ApiCall call) {
        String id = segment(call.path(), 3);
        JsonObject order = orders.get(id);
        if (order == null) {
            return error(404, "order_not_found", "No booking " + id);
        }
        String host = "http://" + call.header("Host");
        String link = host + "/cabs/rides/" + id;
        JsonObject reply = new JsonObject();
        reply.addProperty("track_content", "Track my cab ride " + ride(order) + ". " + link);
        reply.addProperty("track_url", link);
        JsonObject versions = new JsonObject();
        for (String density : new String[]{"mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"}) {
            versions.addProperty(density, host + "/cabs/images/marker-" + density + ".png");
        }
        JsonObject marker = new JsonObject();
        marker.addProperty("url", host + "/cabs/images/marker-hdpi.png");
        marker.add("versions", versions);
        reply.add("vehicle_marker", marker);
        return ApiReply.json(reply);
    }

    /** The page a shared ride's link opens: its places, cab and driver. */
    private synchronized ApiReply ridePage(ApiCall call) {
        JsonObject order = orders.get(call.api());
        if (order == null) {
            return ApiReply.html(404, "<!DOCTYPE html>\n<html><body><p>No such ride.</p></body></html>\n");
        }
        return ApiReply.html(200, WebPagesHandler.html("Ride " + call.api(), "<p>A cab ride " + ride(order) + "</p>"));
    }

    /** The ride told: its places (an hourly ride has no drop), then the vendor's cab of the booked category and its driver. */
    private static String ride(JsonObject order) {
        JsonObject cab = vendor(Json.text(order, "vendor_id")).getAsJsonObject("cabs").getAsJsonObject(Json.text(order, "yatra_category_id"));
        String drop = order.get("end") instanceof JsonObject ? " to " + Json.text(order.getAsJsonObject("end"), "name") : "";
        return "from " + Json.text(order.getAsJsonObject("start"), "name") + drop + ": " + Json.text(cab, "model") + " "
                + Json.text(cab, "plate") + ", driver " + Json.text(cab, "driver");
    }

    /** ResendNotificationRequestObject: the booking's SMS and e-mail (invoice) sent again. */
    private synchronized ApiReply resendNotification(ApiCall call) {
        String id = Json.text(call.json(), "id");
        if (!orders.containsKey(id)) {
            return error(404, "order_not_found", "No booking " + id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Notifications sent for " + id);
        return ApiReply.json(reply);
    }

    /** CancellationReasons: one required single-choice action whose chosen options the cancel sends under its key. */
    private ApiReply cancellationReasons(ApiCall call) {
        JsonArray reasons = new JsonArray();
        for (String text : new String[]{"Plans changed", "Booked another cab", "Driver asked to cancel", "Other"}) {
            JsonObject reason = new JsonObject();
            reason.addProperty("id", text.toLowerCase(Locale.ROOT).replace(' ', '_'));
            reason.addProperty("value", text);
            reasons.add(reason);
        }
        JsonObject action = new JsonObject();
        action.addProperty("action_type", "selection");
        action.addProperty("key", "reasons");
        action.addProperty("is_required", true);
        action.addProperty("selection_type", "single");
        action.addProperty("title", "Why are you cancelling?");
        action.add("options", reasons);
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject reply = new JsonObject();
        reply.add("user_actions", actions);
        reply.addProperty("primary_action_title", "Cancel booking");
        reply.addProperty("secondary_action_title", "Keep booking");
        reply.addProperty("display_text", "The refund follows the vendor's cancellation policy");
        return ApiReply.json(reply);
    }

    /** Cancels a booking; the refund of what was paid is whole inside the vendor's free window, else 75%. */
    private synchronized ApiReply cancel(ApiCall call) {
        String id = segment(call.path(), 2);
        JsonObject order = orders.get(id);
        if (order == null) {
            return error(404, "order_not_found", "No booking " + id);
        }
        if ("rider_cancelled".equals(Json.text(order, "status"))) {
            return error(409, "order_already_cancelled", "This booking is already cancelled");
        }
        JsonObject body = call.json();
        if (!body.has("reasons") || body.getAsJsonArray("reasons").size() == 0) {
            return error(400, "cancellation_reason_required", "Please tell us why you are cancelling");
        }
        long freeUntil = order.get("pickup_time").getAsLong() - order.get("cancellation_free_hours").getAsLong() * HOUR_MS;
        // what the payment server has paid for the booking (the advance, net of a promo), not the trip's total
        JsonObject payment = PaymentHandler.bookingOf(routes, id);
        double paid = payment != null && payment.get("paid").getAsBoolean() ? payment.get("amount").getAsDouble() : 0;
        order.addProperty("status", "rider_cancelled");
        Bookings.setStatus(id, "CANCELLED");
        order.add("cancellation_reasons", body.get("reasons"));
        order.addProperty("refund_amount", System.currentTimeMillis() <= freeUntil ? paid : Math.round(paid * 0.75));
        JsonObject plan = bookedPlans.remove(id);
        if (plan != null) {
            // a cancelled self-drive car is free again for its search
            selfDrivePlans.put(Json.text(plan, "id"), plan);
        }
        JsonObject reply = new JsonObject();
        reply.add("order", order.deepCopy());
        reply.addProperty("message", "Your booking " + id + " has been cancelled");
        return ApiReply.json(reply);
    }

    // ------------------------------------------------------------------ point to point

    /** The P2P travel type: the rate card's point_to_point fares, paid whole (advance_percent). */
    private static final String P2P = "point_to_point";

    /**
     * OngoingTripRequestObject (each resume of the P2P home): the caller's P2P rides under way, orders of
     * travel type point_to_point made by the signed-in caller (any of its sessions) with a driver on them
     * (OrderStatusHelper's driver_assigned, arriving, in_progress), as OngoingTripResponse reads them;
     * none is 404 no_ongoing_orders, which the home reads as no trip.
     */
    private synchronized ApiReply ongoingP2POrders(ApiCall call) {
        String user = LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN"));
        JsonArray ongoing = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (P2P.equals(Json.text(order, "travel_type")) && user != null && user.equals(Json.text(order.getAsJsonObject("customer"), "email_id"))
                    && java.util.Arrays.asList("driver_assigned", "arriving", "in_progress").contains(Json.text(order, "status"))) {
                ongoing.add(order.deepCopy());
            }
        }
        if (ongoing.size() == 0) {
            return error(404, "no_ongoing_orders", "You have no ride under way");
        }
        JsonObject reply = new JsonObject();
        reply.add("orders", ongoing);
        return ApiReply.json(reply);
    }

    /**
     * VehicleClassesRequestObject (the P2P home's poller; start_ and end_latitude/longitude): the products
     * of the vendors serving the pickup's city, one tab (sub category) per vendor and a product per
     * category. With the drop (products/estimates) each is priced for the road between the two places
     * (the point_to_point rate card, the vendor's markup, GST); without it, its price per km. A pickup in
     * no served city has no products.
     */
    private ApiReply p2pProducts(ApiCall call) {
        double[] start = shuttlePoint(call, "start");
        double[] end = shuttlePoint(call, "end");
        if (start == null) {
            return error(400, "invalid_pickup", "Please choose a pickup location");
        }
        if (call.path().endsWith("/estimates") && end == null) {
            return error(400, "invalid_drop", "Please choose a drop location");
        }
        JsonObject pickupPlace = nearestPlace(start[0], start[1]);
        JsonArray subCategories = new JsonArray();
        JsonArray products = new JsonArray();
        JsonArray providers = new JsonArray();
        for (JsonElement v : pickupPlace == null ? new JsonArray() : vendorsIn(pickupPlace.get("city_id").getAsInt())) {
            JsonObject vendor = v.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("id", vendor.get("id"));
            tab.add("name", vendor.get("display_name"));
            tab.addProperty("order", subCategories.size() + 1);
            subCategories.add(tab);
            JsonObject provider = new JsonObject();
            provider.add("id", vendor.get("id"));
            provider.add("name", vendor.get("display_name"));
            providers.add(provider);
            for (JsonElement c : vendor.getAsJsonArray("categories")) {
                products.add(p2pProduct(call, vendor, c.getAsString(), start, end));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("sub_categories", subCategories);
        reply.add("products", products);
        reply.add("providers", providers);
        return ApiReply.json(reply);
    }

    /**
     * A vendor's product of a category as Product reads it: its price per km, its ETA (the vendor's
     * nearest cab waits at the first place of the pickup's city, driven at the rate card's road speed)
     * and, with a drop, the fare, distance and time of the ride.
     */
    private JsonObject p2pProduct(ApiCall call, JsonObject vendor, String category, double[] start, double[] end) {
        JsonObject kind = category(category);
        double perKm = Math.round(rates().getAsJsonObject(P2P).getAsJsonObject(category).get("per_km").getAsDouble()
                * vendor.get("markup").getAsDouble());
        JsonObject product = new JsonObject();
        product.addProperty("id", category);
        product.add("display_name", kind.get("display_name"));
        product.add("description", kind.get("description"));
        product.addProperty("product_type", "p2p");
        product.add("provider_id", vendor.get("id"));
        product.add("sub_category_id", vendor.get("id"));
        product.add("seat_capacity", kind.getAsJsonObject("seats").get("max"));
        product.addProperty("seat_count", 1);
        product.addProperty("shared", false);
        product.addProperty("image_url", "http://" + call.header("Host") + "/cabs/images/" + category);
        product.add("eta", textValue(driveMinutes(cityPoint(nearestPlace(start[0], start[1]).get("city_id")), start) + " min"));
        product.add("unit_price", textValue("\u20B9" + Math.round(perKm) + "/km"));
        if (end != null) {
            double km = roadKm(start, end);
            double total = rideFare(vendor, category, start, end);
            product.add("price_estimate", textValue("\u20B9" + Math.round(total)));
            product.add("distance_estimate", textValue(Math.round(km) + " km"));
            product.add("duration_estimate", textValue(driveMinutes(start, end) + " min"));
        }
        return product;
    }

    /** Minutes to drive between two points at the rate card's road speed (at least 1). */
    private long driveMinutes(double[] from, double[] to) {
        return Math.max(1, Math.round(roadKm(from, to) / rates().get("road_kmph").getAsDouble() * 60));
    }

    /** A TextValuePair (text and its number as the value). */
    private static JsonObject textValue(String text) {
        JsonObject pair = new JsonObject();
        pair.addProperty("text", text);
        pair.addProperty("value", text.replaceAll("[^0-9.]", ""));
        return pair;
    }

    /**
     * FareDetailsRequestObject (the P2P review; vendor_id, vendor_vehicle_class_id and the two places):
     * the vendor's fare for its product, kept as a fare of a search as the other travel types' are
     * (fares, searches), answered as p2p.models.FareDetailsResponse reads it.
     */
    private synchronized ApiReply p2pFare(ApiCall call) {
        double[] start = shuttlePoint(call, "start");
        double[] end = shuttlePoint(call, "end");
        if (start == null || end == null) {
            return error(400, start == null ? "invalid_pickup" : "invalid_drop", "Please choose a pickup and a drop location");
        }
        JsonObject pickupPlace = nearestPlace(start[0], start[1]);
        for (JsonElement v : pickupPlace == null ? new JsonArray() : vendorsIn(pickupPlace.get("city_id").getAsInt())) {
            if (Json.text(v.getAsJsonObject(), "id").equals(call.param("vendor_id", ""))
                    && contains(v.getAsJsonObject().getAsJsonArray("categories"), call.param("vendor_vehicle_class_id", ""))) {
                return ApiReply.json(p2pQuote(v.getAsJsonObject(), call.param("vendor_vehicle_class_id", ""), start, end));
            }
        }
        return error(404, "product_not_available", "This ride is not available at the pickup");
    }

    /**
     * A P2P fare kept as an earlier search's: the search (places, distance, times) and the vendor's offer
     * for the category; its fare_id, the vendor's own fare id and the total as display_fare.
     */
    private JsonObject p2pQuote(JsonObject vendor, String category, double[] start, double[] end) {
        String searchId = "S" + nextId.getAndIncrement();
        double km = roadKm(start, end);
        JsonObject offer = offer(searchId, P2P, category, vendor, km, 1, null);
        fares.put(offer.get("fare_id").getAsString(), offer);
        JsonObject search = new JsonObject();
        search.addProperty("search_id", searchId);
        search.addProperty("travel_type", P2P);
        search.addProperty("distance_km", Math.round(km));
        search.addProperty("pickup_latitude", start[0]);
        search.addProperty("pickup_longitude", start[1]);
        long now = System.currentTimeMillis();
        search.addProperty("pickup_time", now);
        search.addProperty("drop_time", now + driveMinutes(start, end) * 60_000L);
        search.add("start", p2pPlace(start));
        search.add("end", p2pPlace(end));
        searches.put(searchId, search);
        JsonObject reply = new JsonObject();
        reply.add("fare_id", offer.get("fare_id"));
        reply.addProperty("vendor_fare_id", Json.text(vendor, "id").toUpperCase(Locale.ROOT) + "-" + searchId);
        reply.addProperty("search_id", searchId);
        reply.add("display_fare", offer.getAsJsonObject("fare_details").getAsJsonObject("price").get("total_charge"));
        reply.add("fare_details", offer.get("fare_details"));
        return reply;
    }

    /** A point as a GTLocation: the nearest known place's name and city at the point's own position. */
    private static JsonObject p2pPlace(double[] point) {
        JsonObject known = nearestPlace(point[0], point[1]);
        JsonObject place = known == null ? new JsonObject() : location(known);
        place.addProperty("latitude", point[0]);
        place.addProperty("longitude", point[1]);
        return place;
    }

    /**
     * SuggestedProductEstimatesRequestObject (one-click booking from a favourite; start_ and
     * end_address and _city): the places named so (data/cabs/places.json, by name or address, else the
     * city's first place), the cheapest product of the vendors serving the pickup's city suggested with
     * its fare as the ride's estimate.
     */
    private synchronized ApiReply p2pSuggestion(ApiCall call) {
        JsonObject from = placeNamed(call.param("start_address", ""), call.param("start_city", ""));
        JsonObject to = placeNamed(call.param("end_address", ""), call.param("end_city", ""));
        if (from == null || to == null) {
            return error(400, from == null ? "invalid_pickup" : "invalid_drop", "Please choose a pickup and a drop location");
        }
        double[] start = {from.get("lat").getAsDouble(), from.get("lng").getAsDouble()};
        double[] end = {to.get("lat").getAsDouble(), to.get("lng").getAsDouble()};
        JsonObject cheapest = null;
        String cheapestCategory = null;
        double best = Double.MAX_VALUE;
        for (JsonElement v : vendorsIn(from.get("city_id").getAsInt())) {
            for (JsonElement c : v.getAsJsonObject().getAsJsonArray("categories")) {
                double total = rideFare(v.getAsJsonObject(), c.getAsString(), start, end);
                if (total < best) {
                    best = total;
                    cheapest = v.getAsJsonObject();
                    cheapestCategory = c.getAsString();
                }
            }
        }
        if (cheapest == null) {
            return error(404, "product_not_available", "No cabs are available at this pickup");
        }
        JsonObject reply = new JsonObject();
        reply.add("product", p2pProduct(call, cheapest, cheapestCategory, start, end));
        reply.add("ride_estimate", p2pQuote(cheapest, cheapestCategory, start, end));
        return ApiReply.json(reply);
    }

    /** The place of this name or address, else the first place of the city of this name. */
    private static JsonObject placeNamed(String name, String city) {
        JsonObject ofCity = null;
        for (JsonElement e : places()) {
            JsonObject place = e.getAsJsonObject();
            if (!name.isEmpty() && (Json.text(place, "name").equalsIgnoreCase(name) || Json.text(place, "address").equalsIgnoreCase(name))) {
                return place;
            }
            ofCity = ofCity == null && !city.isEmpty() && Json.text(place, "city").equalsIgnoreCase(city) ? place : ofCity;
        }
        return ofCity;
    }

    /**
     * EarnedBookingsRequestObject (the P2P promo dialog, vendor_id): the codes of the server's promo list
     * that apply to point-to-point rides, each an earned booking the user can apply (EarnedBooking).
     */
    private ApiReply earnedBookings(ApiCall call) {
        JsonArray earned = new JsonArray();
        for (JsonElement e : promos()) {
            JsonObject promo = e.getAsJsonObject();
            if (contains(promo.getAsJsonArray("travelTypes"), P2P)) {
                JsonObject booking = new JsonObject();
                booking.add("promo_code", promo.get("code"));
                booking.add("message", promo.get("message"));
                booking.add("promo_description", promo.get("message"));
                booking.addProperty("is_active", true);
                earned.add(booking);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("active_eb_exists", earned.size() > 0);
        reply.add("earned_bookings", earned);
        return ApiReply.json(reply);
    }

    /** PaymentMethodRequestObject: how the vendor's rides are paid (data/cabs/vendors.json "ride_payment_methods"). */
    private ApiReply ridePaymentMethods(ApiCall call) {
        JsonObject vendor = vendor(call.param("vendor_id", ""));
        if (vendor == null) {
            return error(404, "vendor_not_found", "No cab vendor " + call.param("vendor_id", ""));
        }
        JsonObject reply = new JsonObject();
        reply.add("payment_methods", vendor.get("ride_payment_methods").deepCopy());
        return ApiReply.json(reply);
    }

    /**
     * ApplyPromoCodeRequestObject (v1) and ApplyPromoCodeV2RequestObject: a code for point-to-point rides
     * (the promo codes' rules: travel type, minimum fare, discount) on the fare of the product between the
     * two places (named by their address); PromoCodeResponse with the fare before and after it.
     */
    private ApiReply applyRidePromo(ApiCall call) {
        JsonObject body = call.json();
        JsonObject promo = promo(Json.text(body, "promo_code").trim());
        if (promo == null) {
            return error(422, "invalid_promo_code", "This promo code is not valid");
        }
        if (!contains(promo.getAsJsonArray("travelTypes"), P2P)) {
            return error(422, "promo_not_applicable", "This promo code does not apply to this ride");
        }
        Double total = rideTotal(Json.text(body, "vendor_id"), Json.text(body, "product_id"), placeByAddress(body.get("start")), placeByAddress(body.get("end")));
        if (total == null) {
            return error(400, "invalid_ride", "Please choose a ride between two known places");
        }
        if (total < promo.get("minAmount").getAsDouble()) {
            return error(422, "promo_min_fare", "This promo code needs a fare of at least Rs " + promo.get("minAmount").getAsInt());
        }
        double discount = discount(promo, total);
        JsonObject fare = new JsonObject();
        fare.add("total", charge("total", "Total fare", total));
        fare.add("discount", charge("promo_discount", "Promo discount (" + promo.get("code").getAsString() + ")", -discount));
        fare.add("total_after_discount", charge("payable", "You pay", total - discount));
        JsonObject reply = new JsonObject();
        reply.add("promo_code", promo.get("code"));
        reply.add("code", promo.get("code"));
        reply.addProperty("message", "Rs " + Math.round(discount) + " off applied");
        reply.addProperty("promo_source", "yatra");
        reply.addProperty("can_revoke", true);
        reply.addProperty("category", "cash");
        reply.addProperty("discount_type", promo.has("discountAmount") ? "flat" : "percent");
        reply.add("fare_components", fare);
        return ApiReply.json(reply);
    }

    /**
     * The vendor's sign-in (status, callback, link, registration): not rebuilt here. Every vendor of the data
     * answers as authorised for a signed-in user, so the ride goes on without a vendor account.
     */
    private ApiReply vendorSignIn(ApiCall call) {
        if (LoginHandler.emailOfSession(call.header("YT-SSO-TOKEN")) == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        String vendorId = "GET".equals(call.method()) ? call.param("vendor_id", "") : Json.text(call.json(), "vendor_id");
        JsonObject vendor = vendor(vendorId);
        if (vendor == null) {
            return error(404, "vendor_not_found", "No cab vendor " + vendorId);
        }
        JsonObject shown = new JsonObject();
        shown.add("id", vendor.get("id"));
        shown.add("display_name", vendor.get("display_name"));
        JsonObject reply = new JsonObject();
        reply.addProperty("auth_status", "authorized");
        reply.add("vendor", shown);
        return ApiReply.json(reply);
    }

    /**
     * A point-to-point ride booked from the P2P review (CreateOrderRequestObject's OrderRequest: the product
     * as vehicle_class, the vendor, the review's fare, the payment method, a promo) for the signed-in user,
     * to start now: the fare kept for the review (p2pFare) and its search's places, less a valid promo's
     * discount, paid to the vendor by one of its ride payment methods; kept with the user's bookings.
     */
    private synchronized ApiReply createRideOrder(ApiCall call, JsonObject body) {
        String token = call.header("YT-SSO-TOKEN");
        String email = LoginHandler.emailOfSession(token);
        if (email == null) {
            return error(401, "invalid_sso_token", "Please log in to continue");
        }
        JsonObject offer = fares.get(Json.text(body, "fare_id"));
        if (offer == null || !P2P.equals(Json.text(offer, "travel_type")) || !Json.text(offer, "vendor_id").equals(Json.text(body, "vendor_id"))) {
            return error(410, "vendor_fare_not_available", "This ride is no longer available. Please search again");
        }
        JsonObject vendor = vendor(Json.text(offer, "vendor_id"));
        JsonObject method = null;
        String methodId = body.get("payment_method") instanceof JsonObject ? Json.text(body.getAsJsonObject("payment_method"), "id") : "";
        for (JsonElement m : vendor.getAsJsonArray("ride_payment_methods")) {
            method = Json.text(m.getAsJsonObject(), "id").equals(methodId) ? m.getAsJsonObject() : method;
        }
        if (method == null) {
            return error(400, "invalid_payment_method", "Please choose a payment method");
        }
        double total = totalOf(offer);
        JsonArray breakup = new JsonArray();
        breakup.add(charge("total", "Total fare", total));
        if (body.get("promo") instanceof JsonObject) {
            // the applied code as the dialog that applied it hands it on: "code" (the paging dialog) or "promo_code" (the plain one)
            JsonObject given = body.getAsJsonObject("promo");
            JsonObject promo = promo(Json.text(given, given.has("code") ? "code" : "promo_code"));
            if (promo != null && contains(promo.getAsJsonArray("travelTypes"), P2P) && total >= promo.get("minAmount").getAsDouble()) {
                double discount = discount(promo, total);
                breakup.add(charge("promo_discount", "Promo discount (" + promo.get("code").getAsString() + ")", -discount));
                total -= discount;
            }
        }
        breakup.add(charge("payable", "You pay", total));
        JsonObject search = searches.get(Json.text(offer, "search_id"));
        String id = "CAB" + (1000 + nextId.getAndIncrement());
        JsonObject customer = new JsonObject();
        customer.addProperty("email_id", email);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_id", id);
        // a driver is assigned as the ride's status is first read (rideStatus)
        order.addProperty("status", "created");
        order.addProperty("travel_type", P2P);
        order.addProperty("trip_type", "one_way");
        order.addProperty("user", token);
        order.add("search_id", offer.get("search_id"));
        order.add("fare_id", offer.get("fare_id"));
        order.add("vendor_id", vendor.get("id"));
        order.add("vendor", vendorJson(vendor));
        order.add("yatra_category_id", offer.get("yatra_category_id"));
        order.add("vehicle_class", body.get("vehicle_class"));
        // the booked product as the products call gives its type, and the vendor's cab of its category (its model and plate)
        JsonObject product = body.getAsJsonObject("vehicle_class").deepCopy();
        product.addProperty("product_type", "p2p");
        order.add("product", product);
        JsonObject cab = vendor.getAsJsonObject("cabs").getAsJsonObject(Json.text(offer, "yatra_category_id"));
        JsonObject car = new JsonObject();
        car.addProperty("type", "car");
        car.add("model", cab.get("model"));
        car.add("license_plate", cab.get("plate"));
        order.add("vehicle", car);
        order.add("customer", customer);
        order.add("payment_method", method);
        order.addProperty("total_amount", total);
        order.add("fare_breakup", breakup);
        for (String key : new String[] {"start", "end", "pickup_latitude", "pickup_longitude", "distance_km", "pickup_time"}) {
            order.add(key, search.get(key));
        }
        order.add("start_time", search.get("pickup_time"));
        order.add("end_time", search.get("drop_time"));
        order.add("cancellation_free_hours", vendor.get("cancellation_free_hours"));
        order.add("cancellation_policy", cancellationPolicy(vendor));
        orders.put(id, order);
        // paid to the vendor, not through the payment server: kept with the user's bookings as it is made
        Bookings.add(token, kept(order));
        JsonObject reply = new JsonObject();
        reply.add("order", order.deepCopy());
        reply.addProperty("status_poll_frequency", 10);
        reply.addProperty("status_poll_timeout", 300);
        return ApiReply.json(reply);
    }

    /** OrderStatusRequestObject (the P2P poller): a new ride gets its driver as its status is first read; then its tracking. */
    private synchronized ApiReply rideStatus(ApiCall call) {
        JsonObject order = orders.get(segment(call.path(), 2));
        if (order != null && "created".equals(Json.text(order, "status"))) {
            order.addProperty("status", "driver_assigned");
        }
        return track(call);
    }

    /** The fare of the vendor's category between the two points (the point-to-point rate card), or null where it does not ride. */
    private Double rideTotal(String vendorId, String category, double[] start, double[] end) {
        JsonObject vendor = vendor(vendorId);
        JsonObject pickup = start == null ? null : nearestPlace(start[0], start[1]);
        if (vendor == null || pickup == null || end == null || !contains(vendor.getAsJsonArray("categories"), category)
                || !contains(vendor.getAsJsonArray("cities"), pickup.get("city_id").getAsString())) {
            return null;
        }
        return rideFare(vendor, category, start, end);
    }

    /** The vendor's point-to-point fare of the category for the road between the two points. */
    private double rideFare(JsonObject vendor, String category, double[] start, double[] end) {
        return totalOf(offer("", P2P, category, vendor, roadKm(start, end), 1, null));
    }

    /** An offer's total charge (its fare_details' price). */
    private static double totalOf(JsonObject offer) {
        return offer.getAsJsonObject("fare_details").getAsJsonObject("price").getAsJsonObject("total_charge").get("value").getAsDouble();
    }

    /**
     * The point of a place the app names by its address only (the promo dialogs' start and end): the place
     * of that name or address, else the first place of the city so named (a city picked on the place search).
     */
    private static double[] placeByAddress(JsonElement place) {
        String address = place instanceof JsonObject ? Json.text(place.getAsJsonObject(), "address") : "";
        JsonObject named = placeNamed(address, address);
        return named == null ? null : new double[]{named.get("lat").getAsDouble(), named.get("lng").getAsDouble()};
    }

    private static JsonObject vendor(String id) {
        for (JsonElement v : Json.data("cabs/vendors.json").getAsJsonArray()) {
            if (Json.text(v.getAsJsonObject(), "id").equals(id)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ shuttle

    /** The shuttle user's profile: a plain traveller and the schedules of their bookings. */
    private synchronized ApiReply shuttleProfile(ApiCall call) {
        JsonArray ssrs = new JsonArray();
        for (JsonObject booking : shuttleBookingsOf(call)) {
            ssrs.add(booking.get("up_ssr_id"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("user_type", "b2c");
        reply.add("ssrs", ssrs);
        return ApiReply.json(reply);
    }

    /**
     * The user's latest pass booking as the pass booking call answers it (the renewal dialog's review
     * shows it), or an empty answer when there is none.
     */
    private synchronized ApiReply currentPass(ApiCall call) {
        JsonObject latest = null;
        for (JsonObject booking : shuttleBookingsOf(call)) {
            latest = booking;
        }
        return ApiReply.json(latest == null ? new JsonObject() : passBookingJson(latest));
    }

    /** PassBookingByIdRequestObject: the user's pass booking (passBookingJson). */
    private synchronized ApiReply passBooking(ApiCall call) {
        JsonObject booking = null;
        for (JsonObject mine : shuttleBookingsOf(call)) {
            booking = call.api().equals(Json.text(mine, "booking_id")) ? mine : booking;
        }
        if (booking == null) {
            return error(404, "booking_not_found", "No booking " + call.api());
        }
        return ApiReply.json(passBookingJson(booking));
    }

    /** A pass booking as Booking reads it: route, stops with their times on the booked schedule, pass, fare. */
    private JsonObject passBookingJson(JsonObject booking) {
        JsonObject route = shuttleRoute(Json.text(booking, "route_id"));
        JsonObject schedule = null;
        for (JsonElement s : route.getAsJsonArray("schedules")) {
            schedule = Json.text(s.getAsJsonObject(), "id").equals(Json.text(booking, "up_ssr_id")) ? s.getAsJsonObject() : schedule;
        }
        JsonObject reply = routeSummary(route);
        reply.add("route", routeSummary(route));
        reply.add("id", booking.get("booking_id"));
        reply.add("status", booking.get("status"));
        for (JsonElement s : route.getAsJsonArray("stops")) {
            String stopId = Json.text(s.getAsJsonObject(), "id");
            if (stopId.equals(Json.text(booking, "pickup_stop_id")) || stopId.equals(Json.text(booking, "drop_stop_id"))) {
                reply.add(stopId.equals(Json.text(booking, "pickup_stop_id")) ? "pickup_stop" : "drop_stop",
                        stopJson(route, schedule, s.getAsJsonObject(), null));
            }
        }
        reply.add("pass", passJson(passOf(route, Json.text(booking, "pass_id"))));
        reply.add("fare_details", booking.get("fare_details"));
        return reply;
    }

    /** The ride of a paid ("active") booking, else an empty answer (the home's card stays hidden). */
    private synchronized ApiReply upcomingRide(ApiCall call) {
        JsonObject reply = new JsonObject();
        for (JsonObject booking : shuttleBookingsOf(call)) {
            if ("active".equals(Json.text(booking, "status"))) {
                JsonObject ride = new JsonObject();
                ride.add("id", booking.get("up_ssr_id"));
                ride.add("booking_id", booking.get("booking_id"));
                ride.addProperty("name", Json.text(shuttleRoute(Json.text(booking, "route_id")), "name"));
                reply.addProperty("title", "Your next shuttle");
                reply.addProperty("message", ride.get("name").getAsString());
                reply.add("shuttle_ride", ride);
            }
        }
        return ApiReply.json(reply);
    }

    /**
     * TrackShuttleRideByIdRequestObject: the ride (a run of the schedule the user booked, its id the
     * schedule's) as ShuttleRide reads it: the run under way, else the next; each stop "reached"
     * once its time has passed, the first one not yet "next_stop", the rest "pending" ("created"
     * before departure); the shuttle between the last stop reached and the next.
     */
    private synchronized ApiReply trackRide(ApiCall call) {
        JsonObject ride = ride(call, segment(call.path(), 2));
        return ride == null ? error(404, "shuttle_ride_not_found", "No booked shuttle ride " + segment(call.path(), 2))
                : ApiReply.json(ride);
    }

    /** TrackShuttleEtaRequestObject: the stop the ride heads for and the seconds until it gets there (EtaResponse). */
    private synchronized ApiReply rideEta(ApiCall call) {
        JsonObject ride = ride(call, segment(call.path(), 2));
        if (ride == null) {
            return error(404, "shuttle_ride_not_found", "No booked shuttle ride " + segment(call.path(), 2));
        }
        long now = clock.millis();
        for (JsonElement e : ride.getAsJsonArray("stops")) {
            JsonObject stop = e.getAsJsonObject();
            if (!"reached".equals(Json.text(stop, "status"))) {
                long seconds = Math.max(0, (stop.get("expected_arrival_time").getAsLong() - now) / 1000);
                JsonObject reply = new JsonObject();
                reply.add("stop_id", stop.get("id"));
                reply.add("eta", displayPair((seconds + 59) / 60 + " min", String.valueOf(seconds)));
                return ApiReply.json(reply);
            }
        }
        return error(404, "shuttle_ride_completed", "This shuttle ride is over");
    }

    /** The caller's booked ride on the schedule rideId, as it stands now; null when the caller has no booking on it. */
    private JsonObject ride(ApiCall call, String rideId) {
        JsonObject booking = null;
        for (JsonObject mine : shuttleBookingsOf(call)) {
            booking = rideId.equals(Json.text(mine, "up_ssr_id")) || rideId.equals(Json.text(mine, "down_ssr_id")) ? mine : booking;
        }
        if (booking == null) {
            return null;
        }
        JsonObject route = routeOfSchedule(rideId);
        JsonObject schedule = null;
        for (JsonElement s : route.getAsJsonArray("schedules")) {
            schedule = Json.text(s.getAsJsonObject(), "id").equals(rideId) ? s.getAsJsonObject() : schedule;
        }
        long now = clock.millis();
        // the next departure; the one a day before while that run is still on the road
        long departs = departure(schedule);
        long start = departs;
        if (start - DAY_MS + (lastMinutes(route) + 1) * 60_000L > now) {
            start -= DAY_MS;
        }
        JsonArray ordered = route.getAsJsonArray("stops");
        JsonArray stops = new JsonArray();
        JsonObject last = null;
        JsonObject next = null;
        for (int i = 0; i < ordered.size(); i++) {
            int k = "up".equals(Json.text(schedule, "direction")) ? i : ordered.size() - 1 - i;
            JsonObject stop = stopJson(route, schedule, ordered.get(k).getAsJsonObject(), null);
            long at = start + stop.get("expected_arrival_time").getAsLong() - departs;
            stop.addProperty("expected_arrival_time", at);
            String status = now < start ? "created" : at <= now ? "reached" : next == null ? "next_stop" : "pending";
            stop.addProperty("status", status);
            if ("reached".equals(status)) {
                stop.addProperty("actual_reached_time", at);
                last = stop;
            } else if ("next_stop".equals(status)) {
                next = stop;
            }
            stops.add(stop);
        }
        JsonObject from = last != null ? last : stops.get(0).getAsJsonObject();
        JsonObject to = next != null ? next : from;
        long leg = to.get("expected_arrival_time").getAsLong() - from.get("expected_arrival_time").getAsLong();
        double done = leg <= 0 ? 0 : (double) (now - from.get("expected_arrival_time").getAsLong()) / leg;
        JsonObject position = new JsonObject();
        position.addProperty("pickupLat", from.get("pickupLat").getAsDouble() + done * (to.get("pickupLat").getAsDouble() - from.get("pickupLat").getAsDouble()));
        position.addProperty("pickupLng", from.get("pickupLng").getAsDouble() + done * (to.get("pickupLng").getAsDouble() - from.get("pickupLng").getAsDouble()));
        JsonObject stopDetails = new JsonObject();
        stopDetails.add("pickup_stop_id", booking.get("pickup_stop_id"));
        stopDetails.add("drop_stop_id", booking.get("drop_stop_id"));
        JsonObject ride = new JsonObject();
        ride.addProperty("id", rideId);
        ride.add("name", route.get("name"));
        ride.add("booking_id", booking.get("booking_id"));
        ride.addProperty("booking_type", "b2c");
        ride.addProperty("ssr_id", rideId);
        ride.addProperty("start_time", start);
        ride.addProperty("status", now < start ? "created" : "started");
        ride.add("stops", stops);
        ride.add("stop_details", stopDetails);
        ride.add("vehicle_current_location", position);
        return ride;
    }

    /** Routes with a stop near the start (FeaturedRoutesRequestObject: start_latitude, start_longitude). */
    private ApiReply featuredRoutes(ApiCall call) {
        double[] start = shuttlePoint(call, "start");
        if (start == null) {
            return error(400, "invalid_location", "Please choose a pickup location");
        }
        JsonArray routes = new JsonArray();
        for (JsonElement e : shuttleData().getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            if (nearestStop(route, "pickup", start, 5 * shuttleData().get("walk_km").getAsDouble()) != null) {
                JsonObject out = routeSummary(route);
                out.add("trip_duration", displayPair(lastMinutes(route) + " min", String.valueOf(lastMinutes(route))));
                routes.add(out);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("title", routes.size() == 0 ? "No shuttles near you yet" : "Shuttles near you");
        reply.add("routes", routes);
        return ApiReply.json(reply);
    }

    /**
     * SearchRoutesRequestObject: the routes with a pickup stop within walking distance of the start
     * and a later drop stop within walking distance of the end; none is a 404 nearby_routes_not_found.
     */
    private synchronized ApiReply searchRoutes(ApiCall call) {
        double[] start = shuttlePoint(call, "start");
        double[] end = shuttlePoint(call, "end");
        if (start == null || end == null) {
            return error(400, "invalid_location", "Please choose pickup and dropoff locations");
        }
        double walkKm = shuttleData().get("walk_km").getAsDouble();
        JsonArray routes = new JsonArray();
        for (JsonElement e : shuttleData().getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            JsonObject pickup = nearestStop(route, "pickup", start, walkKm);
            JsonObject drop = nearestStop(route, "drop", end, walkKm);
            if (pickup == null || drop == null) {
                continue;
            }
            JsonObject up = schedules(route, "up").get(0).getAsJsonObject();
            JsonObject out = routeSummary(route);
            out.add("nearest_pickup_stop", stopJson(route, up, pickup, start));
            out.add("nearest_drop_stop", stopJson(route, up, drop, end));
            out.addProperty("available_seats", seatsLeft(route, Json.text(up, "id")));
            JsonObject pass = route.getAsJsonArray("passes").get(0).getAsJsonObject();
            out.add("pass", passJson(pass));
            long perRide = Math.round(pass.get("price").getAsDouble() / pass.get("rides_count").getAsDouble());
            out.add("fare", displayPair("\u20B9" + perRide + " per ride", String.valueOf(perRide)));
            routes.add(out);
        }
        if (routes.size() == 0) {
            return error(404, "nearby_routes_not_found", "No shuttle routes between these places yet");
        }
        JsonObject reply = new JsonObject();
        reply.add("routes", routes);
        return ApiReply.json(reply);
    }

    /** RouteByIdRequestObject: the route's stops, its schedules (each stop's time) and passes. */
    private synchronized ApiReply routeById(ApiCall call) {
        JsonObject route = shuttleRoute(call.api());
        if (route == null) {
            return error(404, "route_not_found", "No route " + call.api());
        }
        JsonObject up = schedules(route, "up").get(0).getAsJsonObject();
        JsonObject out = routeSummary(route);
        JsonArray stops = new JsonArray();
        for (JsonElement s : route.getAsJsonArray("stops")) {
            stops.add(stopJson(route, up, s.getAsJsonObject(), null));
        }
        out.add("stops", stops);
        JsonArray ssrs = new JsonArray();
        for (JsonElement e : route.getAsJsonArray("schedules")) {
            JsonObject schedule = e.getAsJsonObject();
            JsonObject ssr = new JsonObject();
            ssr.add("id", schedule.get("id"));
            ssr.add("direction", schedule.get("direction"));
            ssr.add("calendar", route.get("calendar"));
            ssr.addProperty("start_time", departure(schedule));
            ssr.addProperty("is_reserved", false);
            ssr.addProperty("seats_available", seatsLeft(route, Json.text(schedule, "id")));
            ssr.addProperty("seats_available_for_booking", seatsLeft(route, Json.text(schedule, "id")));
            JsonArray times = new JsonArray();
            JsonArray ordered = route.getAsJsonArray("stops");
            for (int i = 0; i < ordered.size(); i++) {
                int k = "up".equals(Json.text(schedule, "direction")) ? i : ordered.size() - 1 - i;
                times.add(stopJson(route, schedule, ordered.get(k).getAsJsonObject(), null));
            }
            ssr.add("route_schedule", times);
            ssrs.add(ssr);
        }
        out.add("ssrs", ssrs);
        JsonArray passes = new JsonArray();
        for (JsonElement p : route.getAsJsonArray("passes")) {
            passes.add(passJson(p.getAsJsonObject()));
        }
        out.add("passes", passes);
        return ApiReply.json(out);
    }

    /** BookingStatusRequestObject: the user's paid ("active") booking on the schedule, else 404 booking_not_found. */
    private synchronized ApiReply shuttleBookingForSsr(ApiCall call) {
        String ssrId = call.param("ssr_id", "");
        for (JsonObject booking : shuttleBookingsOf(call)) {
            if ("active".equals(Json.text(booking, "status"))
                    && (ssrId.equals(Json.text(booking, "up_ssr_id")) || ssrId.equals(Json.text(booking, "down_ssr_id")))) {
                JsonObject reply = new JsonObject();
                reply.add("booking_id", booking.get("booking_id"));
                reply.addProperty("booking_type", "b2c");
                reply.add("shuttle_ride_id", booking.get("up_ssr_id"));
                return ApiReply.json(reply);
            }
        }
        return error(404, "booking_not_found", "No booking on this shuttle");
    }

    /** UpdateFareRequestObject (seats, pass_id): the pass's price for the seats, GST, the total; kept under a fare id. */
    private synchronized ApiReply shuttleFare(ApiCall call) {
        String ssrId = call.api();
        JsonObject route = routeOfSchedule(ssrId);
        JsonObject pass = route == null ? null : passOf(route, call.param("pass_id", ""));
        if (pass == null) {
            return error(404, "fare_not_found", "This pass is not offered on this shuttle");
        }
        int seats = Math.max(1, Integer.parseInt(call.param("seats", "1")));
        double base = pass.get("price").getAsDouble() * seats;
        double gst = Math.round(base * shuttleData().get("gst_percent").getAsDouble() / 100);
        JsonArray details = new JsonArray();
        details.add(charge("base_fare", Json.text(pass, "display_name") + " x " + seats, base));
        details.add(charge("gst", "GST", gst));
        details.add(charge("total_amount", "Total", base + gst));
        String fareId = "SF" + nextId.getAndIncrement();
        JsonObject fare = new JsonObject();
        fare.addProperty("ssr_id", ssrId);
        fare.add("pass_id", pass.get("id"));
        fare.addProperty("seats", seats);
        fare.addProperty("total", base + gst);
        fare.add("fare_details", details);
        shuttleFares.put(fareId, fare);
        JsonObject reply = new JsonObject();
        reply.addProperty("fare_id", fareId);
        reply.add("fare_details", details);
        return ApiReply.json(reply);
    }

    /**
     * CreateBookingRequestObject: a pass booking on a quoted fare (same schedule and pass), "created"
     * until paid; its seats are taken from the schedule. The tenant the call names is the booking's product.
     */
    private synchronized ApiReply createShuttleBooking(ApiCall call) {
        JsonObject body = call.json();
        JsonObject fare = shuttleFares.get(Json.text(body, "fare_id"));
        if (fare == null || !Json.text(fare, "ssr_id").equals(Json.text(body, "up_ssr_id"))
                || !Json.text(fare, "pass_id").equals(Json.text(body, "pass_id"))) {
            return error(400, "invalid_fare", "The fare has changed, please review your booking again");
        }
        String token = call.header("YT-SSO-TOKEN");
        if (token == null || token.isEmpty()) {
            return error(401, "invalid_sso_token", "Please log in to book a shuttle");
        }
        JsonObject route = routeOfSchedule(Json.text(fare, "ssr_id"));
        int seats = fare.get("seats").getAsInt();
        if (seatsLeft(route, Json.text(fare, "ssr_id")) < seats) {
            return error(409, "seats_unavailable", "Not enough seats left on this shuttle");
        }
        seatsTaken.merge(Json.text(fare, "ssr_id"), seats, Integer::sum);
        String id = "SHB" + (1000 + nextId.getAndIncrement());
        JsonObject booking = new JsonObject();
        booking.addProperty("booking_id", id);
        booking.addProperty("external_id", "EXT-" + id);
        booking.addProperty("user", token);
        booking.addProperty("status", "created");
        booking.add("route_id", route.get("id"));
        booking.add("up_ssr_id", body.get("up_ssr_id"));
        booking.add("down_ssr_id", body.get("down_ssr_id"));
        booking.add("pass_id", body.get("pass_id"));
        booking.add("pickup_stop_id", body.get("pickup_stop_id"));
        booking.add("drop_stop_id", body.get("drop_stop_id"));
        booking.addProperty("seats", seats);
        booking.add("total_fare", fare.get("total"));
        booking.add("fare_details", fare.get("fare_details"));
        shuttleBookings.put(id, booking);
        JsonObject reply = new JsonObject();
        reply.addProperty("booking_id", id);
        reply.add("external_id", booking.get("external_id"));
        reply.add("total_fare", fare.get("total"));
        reply.addProperty("productCode", call.header("YT-TENANT-CODE"));
        return ApiReply.json(reply);
    }

    /**
     * CheckinRequestObject ({"code": the scan}): the QR code in a shuttle holds the id of the ride it
     * runs, the schedule's id in data/cabs/shuttle.json (e.g. "ssr-kb-0830"). The caller's booking is
     * checked in when the code is one of its booked rides (up or down), and keeps that ride as checked
     * in; another code is a 400 invalid_code, a booking the caller does not have a 404 booking_not_found.
     */
    private synchronized ApiReply checkIn(ApiCall call) {
        String id = segment(call.path(), 2);
        JsonObject booking = null;
        for (JsonObject mine : shuttleBookingsOf(call)) {
            booking = id.equals(Json.text(mine, "booking_id")) ? mine : booking;
        }
        if (booking == null) {
            return error(404, "booking_not_found", "No booking " + id);
        }
        String code = Json.text(call.json(), "code");
        if (code.isEmpty() || !code.equals(Json.text(booking, "up_ssr_id")) && !code.equals(Json.text(booking, "down_ssr_id"))) {
            return error(400, "invalid_code", "This is not the shuttle you booked");
        }
        booking.addProperty("checked_in_ride_id", code);
        JsonObject reply = new JsonObject();
        reply.addProperty("check_in_type", "checked_in");
        reply.addProperty("status", "You are checked in");
        reply.addProperty("message", "Booking " + id + ": have a safe ride");
        reply.addProperty("shuttle_ride_id", code);
        return ApiReply.json(reply);
    }

    /** The caller's pass bookings, each "created" until the payment server has it (its superPnr is the booking id) paid, then "active". */
    private java.util.List<JsonObject> shuttleBookingsOf(ApiCall call) {
        String token = call.header("YT-SSO-TOKEN");
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject booking : shuttleBookings.values()) {
            if (token != null && !token.isEmpty() && token.equals(Json.text(booking, "user"))) {
                JsonObject payment = PaymentHandler.bookingOf(routes, Json.text(booking, "booking_id"));
                if ("created".equals(Json.text(booking, "status")) && payment != null && payment.get("paid").getAsBoolean()) {
                    booking.addProperty("status", "active");
                }
                mine.add(booking);
            }
        }
        mine.sort((a, b) -> Json.text(a, "booking_id").compareTo(Json.text(b, "booking_id")));
        return mine;
    }

    /**
     * SuggestRouteRequestObject: a route asked for between two places (start and end with their
     * address, start_time, return_time) kept with the caller's token; answered as OrderResponse reads it,
     * the request as the order. Without both places a 400 invalid_location.
     */
    private synchronized ApiReply suggestRoute(ApiCall call) {
        JsonObject body = call.json();
        if (!body.has("start") || !body.has("end") || Json.text(body.getAsJsonObject("start"), "address").isEmpty()
                || Json.text(body.getAsJsonObject("end"), "address").isEmpty()) {
            return error(400, "invalid_location", "Please choose pickup and dropoff locations");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "SRQ" + (1000 + nextId.getAndIncrement()));
        order.addProperty("status", "requested");
        body.addProperty("user", call.header("YT-SSO-TOKEN"));
        body.add("id", order.get("id"));
        routeSuggestions.add(body);
        JsonObject reply = new JsonObject();
        reply.add("order", order);
        return ApiReply.json(reply);
    }

    /** The shuttle pass terms page (data/cabs/shuttle.json "terms"). */
    private ApiReply shuttleTerms(ApiCall call) {
        StringBuilder lines = new StringBuilder();
        for (JsonElement line : shuttleData().getAsJsonArray("terms")) {
            lines.append("<p>").append(line.getAsString()).append("</p>\n");
        }
        return ApiReply.html(200, WebPagesHandler.html("Shuttle pass terms", lines.toString()));
    }

    private static JsonObject shuttleData() {
        return Json.data("cabs/shuttle.json").getAsJsonObject();
    }

    private static JsonObject shuttleRoute(String id) {
        for (JsonElement e : shuttleData().getAsJsonArray("routes")) {
            if (Json.text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject routeOfSchedule(String ssrId) {
        for (JsonElement e : shuttleData().getAsJsonArray("routes")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("schedules")) {
                if (Json.text(s.getAsJsonObject(), "id").equals(ssrId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject passOf(JsonObject route, String passId) {
        for (JsonElement p : route.getAsJsonArray("passes")) {
            if (Json.text(p.getAsJsonObject(), "id").equals(passId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray schedules(JsonObject route, String direction) {
        JsonArray out = new JsonArray();
        for (JsonElement s : route.getAsJsonArray("schedules")) {
            if (Json.text(s.getAsJsonObject(), "direction").equals(direction)) {
                out.add(s);
            }
        }
        return out;
    }

    private int seatsLeft(JsonObject route, String ssrId) {
        return route.get("seats").getAsInt() - seatsTaken.getOrDefault(ssrId, 0);
    }

    private static int lastMinutes(JsonObject route) {
        JsonArray stops = route.getAsJsonArray("stops");
        return stops.get(stops.size() - 1).getAsJsonObject().get("minutes").getAsInt();
    }

    /** The schedule's next departure (today in the route's zone, else tomorrow), in ms. */
    private static long departure(JsonObject schedule) {
        java.time.ZoneId zone = java.time.ZoneId.of(shuttleData().get("time_zone").getAsString());
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(clock.withZone(zone));
        java.time.ZonedDateTime at = now.toLocalDate().atTime(java.time.LocalTime.parse(Json.text(schedule, "start"))).atZone(zone);
        return (at.isBefore(now) ? at.plusDays(1) : at).toInstant().toEpochMilli();
    }

    /** Name, calendar, type, stop count and next shuttle of a route (the fields every route answer shares). */
    private static JsonObject routeSummary(JsonObject route) {
        JsonObject out = new JsonObject();
        out.add("id", route.get("id"));
        out.add("name", route.get("name"));
        out.add("calendar", route.get("calendar"));
        out.add("route_type", route.get("route_type"));
        int stops = route.getAsJsonArray("stops").size();
        out.add("stops_count", displayPair(stops + " Stops", String.valueOf(stops)));
        long next = Long.MAX_VALUE;
        for (JsonElement s : schedules(route, "up")) {
            next = Math.min(next, departure(s.getAsJsonObject()));
        }
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
        out.add("next_shuttle_time", displayPair(format.format(java.time.Instant.ofEpochMilli(next)
                .atZone(java.time.ZoneId.of(shuttleData().get("time_zone").getAsString()))), String.valueOf(next)));
        return out;
    }

    /** The route's stop of the type nearest the point within km, or null. */
    private static JsonObject nearestStop(JsonObject route, String type, double[] point, double withinKm) {
        JsonObject best = null;
        double bestKm = withinKm;
        for (JsonElement e : route.getAsJsonArray("stops")) {
            JsonObject stop = e.getAsJsonObject();
            double d = km(point[0], point[1], stop.get("lat").getAsDouble(), stop.get("lng").getAsDouble());
            if (Json.text(stop, "type").equals(type) && d <= bestKm) {
                best = stop;
                bestKm = d;
            }
        }
        return best;
    }

    /** A stop as the app's Stop reads it: its time on the schedule and, from a point, the walk to it. */
    private static JsonObject stopJson(JsonObject route, JsonObject schedule, JsonObject stop, double[] from) {
        int minutes = stop.get("minutes").getAsInt();
        if (!"up".equals(Json.text(schedule, "direction"))) {
            minutes = lastMinutes(route) - minutes;
        }
        JsonObject out = new JsonObject();
        out.add("id", stop.get("id"));
        out.add("name", stop.get("name"));
        out.add("pickupLat", stop.get("lat"));
        out.add("pickupLng", stop.get("lng"));
        out.add("stop_type", stop.get("type"));
        out.addProperty("is_default", false);
        out.addProperty("expected_arrival_time", departure(schedule) + minutes * 60_000L);
        if (from != null) {
            long walk = Math.round(km(from[0], from[1], stop.get("lat").getAsDouble(), stop.get("lng").getAsDouble())
                    / shuttleData().get("walk_kmph").getAsDouble() * 60);
            out.add("duration", displayPair(walk + " min walk", String.valueOf(walk)));
        }
        return out;
    }

    private static JsonObject passJson(JsonObject pass) {
        JsonObject out = new JsonObject();
        out.add("id", pass.get("id"));
        out.add("display_name", pass.get("display_name"));
        out.add("rides_count", pass.get("rides_count"));
        out.add("rides_per_day_text", pass.get("rides_per_day_text"));
        JsonObject validity = new JsonObject();
        long start = java.time.LocalDate.now(java.time.ZoneId.of(shuttleData().get("time_zone").getAsString()))
                .atStartOfDay(java.time.ZoneId.of(shuttleData().get("time_zone").getAsString())).toInstant().toEpochMilli();
        validity.addProperty("start", start);
        validity.addProperty("end", start + pass.get("days").getAsLong() * DAY_MS - 1);
        out.add("validity", validity);
        return out;
    }

    private static JsonObject displayPair(String text, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("text", text);
        pair.addProperty("value", value);
        return pair;
    }

    /** start_latitude/start_longitude (or end_...) of the query; null when either is missing. */
    private static double[] shuttlePoint(ApiCall call, String prefix) {
        try {
            return new double[]{Double.parseDouble(call.param(prefix + "_latitude", "")),
                    Double.parseDouble(call.param(prefix + "_longitude", ""))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ data helpers

    private static JsonArray places() {
        return Json.data("cabs/places.json").getAsJsonArray();
    }

    private static JsonObject rates() {
        return Json.data("cabs/ratecards.json").getAsJsonObject();
    }

    private static JsonObject placeById(String placeId) {
        for (JsonElement e : places()) {
            if (Json.text(e.getAsJsonObject(), "place_id").equals(placeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject nearestPlace(double lat, double lng) {
        JsonObject best = null;
        double bestKm = CITY_RADIUS_KM;
        for (JsonElement e : places()) {
            JsonObject place = e.getAsJsonObject();
            double km = km(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    private static double[] airportPoint(int airportId) {
        for (JsonElement e : places()) {
            JsonObject place = e.getAsJsonObject();
            if (place.has("airport_id") && place.get("airport_id").getAsInt() == airportId) {
                return new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
            }
        }
        return null;
    }

    private static JsonObject hourlyPackage(String id) {
        for (JsonElement e : rates().getAsJsonArray("hourly_packages")) {
            if (Json.text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray vendorsIn(int cityId) {
        JsonArray vendors = new JsonArray();
        for (JsonElement e : Json.data("cabs/vendors.json").getAsJsonArray()) {
            for (JsonElement city : e.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsInt() == cityId) {
                    vendors.add(e);
                }
            }
        }
        return vendors;
    }

    private static JsonObject category(String id) {
        for (JsonElement e : Json.data("cabs/categories.json").getAsJsonArray()) {
            if (Json.text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        throw new IllegalStateException("no category " + id + " in cabs/categories.json");
    }

    private static JsonObject vendorJson(JsonObject vendor) {
        JsonObject out = new JsonObject();
        out.add("id", vendor.get("id"));
        out.add("display_name", vendor.get("display_name"));
        out.add("payment_methods", vendor.get("payment_methods").deepCopy());
        out.add("cancellation_policy", cancellationPolicy(vendor));
        return out;
    }

    private static JsonObject cancellationPolicy(JsonObject vendor) {
        JsonObject policy = new JsonObject();
        int hours = vendor.get("cancellation_free_hours").getAsInt();
        policy.addProperty("policy_name", "Free cancellation");
        policy.addProperty("policy_text", "Free cancellation up to " + hours + " hours before pickup");
        return policy;
    }

    private static JsonObject googleResult(JsonObject place) {
        JsonObject result = new JsonObject();
        result.addProperty("place_id", Json.text(place, "place_id"));
        result.addProperty("formatted_address", Json.text(place, "address"));
        result.addProperty("name", Json.text(place, "name"));
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        JsonArray components = new JsonArray();
        components.add(component(Json.text(place, "city"), "locality"));
        components.add(component(Json.text(place, "state"), "administrative_area_level_1"));
        components.add(component(Json.text(place, "country"), "country"));
        result.add("address_components", components);
        return result;
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    /** A place as the app's GTLocation reads it. */
    private static JsonObject location(JsonObject place) {
        JsonObject location = new JsonObject();
        location.addProperty("name", Json.text(place, "name"));
        location.addProperty("address", Json.text(place, "address"));
        location.add("latitude", place.get("lat"));
        location.add("longitude", place.get("lng"));
        location.addProperty("city", Json.text(place, "city"));
        location.addProperty("state", Json.text(place, "state"));
        location.addProperty("country", Json.text(place, "country"));
        location.addProperty("place_id", Json.text(place, "place_id"));
        return location;
    }

    private static JsonObject charge(String name, String displayName, double value) {
        JsonObject charge = new JsonObject();
        charge.addProperty("name", name);
        charge.addProperty("display_name", displayName);
        charge.addProperty("value", value);
        charge.addProperty("display_value", name.equals("advance_percentage")
                ? Math.round(value) + "%" : (value < 0 ? "-" : "") + "\u20B9" + Math.abs(Math.round(value)));
        return charge;
    }

    /** A GTLocation ({latitude, longitude}) or the old pickup ({address, city_id}: the city's first place). */
    private static double[] point(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject o = element.getAsJsonObject();
        if (o.has("latitude") && o.has("longitude") && !o.get("latitude").isJsonNull()) {
            return new double[]{o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()};
        }
        if (o.has("city_id")) {
            return cityPoint(o.get("city_id"));
        }
        return null;
    }

    /** The first place of the city (the rental form sends city ids: pickup.city_id, drop_city_id). */
    private static double[] cityPoint(JsonElement cityId) {
        if (cityId == null || cityId.isJsonNull()) {
            return null;
        }
        for (JsonElement e : places()) {
            JsonObject place = e.getAsJsonObject();
            if (place.get("city_id").getAsString().equals(cityId.getAsString())) {
                return new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
            }
        }
        return null;
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private double roadKm(double[] a, double[] b) {
        return km(a[0], a[1], b[0], b[1]) * rates().get("road_factor").getAsDouble();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(h));
    }

    private static String segment(String path, int fromEnd) {
        String[] parts = path.split("/");
        return parts[parts.length - fromEnd];
    }

    private static long number(JsonObject o, String key, long fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : fallback;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static ApiReply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("code", code);
        body.addProperty("message", message);
        return ApiReply.status(status, body);
    }
}
