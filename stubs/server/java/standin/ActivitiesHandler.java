// Stand-in for the activities server (ActivitiesService: <activities base>/actccwebapp/mobile/
// activities/actandroid/<api> and activitiesBook/actandroid/<api>) and the holidays destination
// search (HolidaysService, controller holidays/<tenant>/holidaysCities.htm). Answers come from the
// data files under data/activities: cities, categories, activities with their age bands, running
// days and product types (grades) with prices per age band and seats per day, and the pricing
// rules (weekend surcharge, taxes, promo codes checked on the review and taken off with the
// traveller details). Prices are computed from the chosen day, grade
// and travellers; a price check holds the booking under a reference number, the traveller details
// and the booking call complete it, and a confirmed booking takes its seats off that day and is
// kept in Bookings.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the activities and holidays pages from the data files, and keeps two pieces of mutable
 * state: seats sold per activity, grade and day, and bookings held between the price check and the
 * booking call. Each map is guarded by its own monitor. Where both are needed (book), holds is
 * locked first and booked inside it. Prices, seats and traveller rules are recomputed on every
 * call from the data looked up through Json.data, so a change to those files shows in the next
 * answer.
 */
public final class ActivitiesHandler implements PartHandler {

    /** The landing page's "no activities in this city" (resCode 103, shown with its message). */
    static final int NO_ACTIVITIES = 103;
    /** The product types' status for a traveller combination the activity does not take. */
    static final int WRONG_PAX_COMBINATION = 109;
    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    /**
     * One pattern shared by every activities page below; each route adds its page name to it, so
     * all thirteen pages sit under the same prefix.
     */
    private static final String API = "/actccwebapp/mobile/**/";
    /**
     * Only citiesNear uses this radius; nearbyDestinations ranks every other city with activities
     * and has no distance limit.
     */
    private static final int NEARBY_KM = 300;

    /** Booked travellers by "activity|grade|date". */
    private final Map<String, Integer> booked = new HashMap<>();
    /**
     * Held bookings by reference number. priceAndAvailability fills this map, and the review,
     * promo, traveller and booking calls look entries up in it. Reads and writes, and changes to a
     * hold's own fields, happen under this map's lock.
     */
    private final Map<String, Hold> holds = new HashMap<>();
    /**
     * getAndIncrement starts at 1 and the reference adds 100000, so the first hold is ACT100001,
     * the next ACT100002, and so on, unique across threads.
     */
    private final AtomicLong nextReference = new AtomicLong(1);

    @Override
    public void register(Routes routes) {
        // Each page name is a separate route on the shared prefix; the holidays city search
        // instead goes through Routes.controller with a wildcard for the tenant part of its path.
        routes.any(API + "home.htm", this::landingPage)
                .any(API + "getCityId.htm", this::citiesNear)
                .any(API + "autoComplete.htm", this::suggestions)
                .any(API + "search.htm", this::citySearch)
                .any(API + "comboSearch.htm", this::textSearch)
                .any(API + "detail.htm", this::details)
                .any(API + "priceCalendar.htm", this::priceCalendar)
                .any(API + "productType.htm", this::productTypes)
                .any(API + "priceAndAvailability.htm", this::priceAndAvailability)
                .any(API + "reviewDetails.htm", this::review)
                .any(API + "validatePromoCode.htm", this::validatePromo)
                .any(API + "updatePaxDetails.htm", this::travellers)
                .any(API + "bookActivity.htm", this::book)
                .any(Routes.controller("holidays/*/holidaysCities.htm"), this::holidaysCities);
    }

    // ---- landing page, location, suggestions, search ----

    /** Category counts, the best rated activities and the nearby destinations of a city. */
    private ApiReply landingPage(ApiCall call) {
        // The cityId parameter is compared as text with each city's id, so a missing parameter
        // (null) matches no city and is refused below.
        JsonObject city = city(call.param("cityId"));
        if (city == null) {
            return ApiReply.error(REFUSED, "Unknown city");
        }
        List<JsonObject> activities = activitiesIn(city.get("id").getAsInt());
        JsonObject response = new JsonObject();
        // Nearby destinations are added before the empty check, so even a city with no activities
        // still offers the user other places to go.
        response.add("destinationWiseActivitiesCount", nearbyDestinations(call, city));
        if (activities.isEmpty()) {
            String message = "There are no activities in " + city.get("name").getAsString() + " yet";
            response.add("responseStatus", status(NO_ACTIVITIES, message));
            // The empty case answers resCode 103 in the envelope and repeats it in responseStatus,
            // so the page can show the message either way; no categories or slider are sent.
            return ApiReply.json(ApiReply.envelope(NO_ACTIVITIES, message, response));
        }
        JsonArray counts = new JsonArray();
        // Every category in the data is listed, including those with a count of zero; an activity
        // in several categories counts once in each.
        for (JsonElement category : Json.data("activities/categories.json").getAsJsonArray()) {
            int code = category.getAsJsonObject().get("code").getAsInt();
            int count = 0;
            for (JsonObject activity : activities) {
                if (hasCategory(activity, code)) {
                    count++;
                }
            }
            JsonObject item = new JsonObject();
            item.add("category", category.deepCopy());
            item.addProperty("activitiesCount", count);
            counts.add(item);
        }
        response.add("categoryWiseActivitiesCount", counts);
        List<JsonObject> best = new ArrayList<>(activities);
        // Highest rating first. List.sort is stable, so activities with equal ratings keep their
        // order in the data file.
        best.sort(Comparator.comparingDouble((JsonObject a) -> a.get("rating").getAsDouble()).reversed());
        JsonArray slider = new JsonArray();
        // At most five slider entries; a city with two activities gives two.
        for (JsonObject activity : best.subList(0, Math.min(5, best.size()))) {
            JsonObject item = new JsonObject();
            item.add("activityId", activity.get("activityId"));
            item.add("title", activity.get("title"));
            item.add("subtitle", activity.get("location"));
            item.addProperty("image", image(call, activity.get("activityId").getAsString()));
            slider.add(item);
        }
        response.add("activities", slider);
        response.add("responseStatus", status(200, "Success"));
        return ApiReply.ok(response);
    }

    /** Up to three other cities with activities, nearest first. */
    private JsonArray nearbyDestinations(ApiCall call, JsonObject from) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : Json.data("activities/cities.json").getAsJsonArray()) {
            JsonObject city = element.getAsJsonObject();
            // Skips the city itself and any city with no activities, so a destination card never
            // leads to an empty list.
            if (city.get("id").getAsInt() != from.get("id").getAsInt() && !activitiesIn(city.get("id").getAsInt()).isEmpty()) {
                others.add(city);
            }
        }
        // Sorted by great-circle distance from the current city's coordinates; only the nearest
        // three are kept below.
        others.sort(Comparator.comparingDouble(c -> distanceKm(from, c.get("lat").getAsDouble(), c.get("lon").getAsDouble())));
        JsonArray nearby = new JsonArray();
        for (JsonObject city : others.subList(0, Math.min(3, others.size()))) {
            JsonObject item = new JsonObject();
            item.add("destination", destination(city));
            item.addProperty("displayImageURL", image(call, city.get("image").getAsString()));
            item.addProperty("activitiesCount", activitiesIn(city.get("id").getAsInt()).size());
            nearby.add(item);
        }
        return nearby;
    }

    /** The cities within 300 km of lat/lon, nearest first. */
    private ApiReply citiesNear(ApiCall call) {
        double lat;
        double lon;
        try {
            // A missing lat or lon becomes the empty string, which Double.parseDouble rejects, so
            // both absent and malformed coordinates give the same refusal.
            lat = Double.parseDouble(call.param("lat", ""));
            lon = Double.parseDouble(call.param("lon", ""));
        } catch (NumberFormatException e) {
            return ApiReply.error(REFUSED, "Location not understood");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : Json.data("activities/cities.json").getAsJsonArray()) {
            // Inclusive bound: a city exactly 300 km away is still listed. The current city itself
            // is not excluded here.
            if (distanceKm(element.getAsJsonObject(), lat, lon) <= NEARBY_KM) {
                near.add(element.getAsJsonObject());
            }
        }
        // The distance is computed again for the sort; a caller far from every city gets an empty
        // destinations list with an ok reply, not an error.
        near.sort(Comparator.comparingDouble(c -> distanceKm(c, lat, lon)));
        JsonArray destinations = new JsonArray();
        for (JsonObject city : near) {
            JsonObject item = new JsonObject();
            item.add("id", city.get("id"));
            item.add("name", city.get("name"));
            destinations.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("destinations", destinations);
        return ApiReply.ok(response);
    }

    /** Destinations (suggestion1) and activities (suggestion2) matching at least three letters. */
    private ApiReply suggestions(ApiCall call) {
        String text = call.param("searchString", "").trim();
        // The length is checked after trimming, so "  ab " counts as two letters and is refused.
        if (text.length() < 3) {
            return ApiReply.error(REFUSED, "Type at least 3 letters");
        }
        JsonArray destinations = new JsonArray();
        // Destinations are not capped, and their activity count is sent as a string, as the app
        // expects it.
        for (JsonObject city : citiesNamed(text)) {
            JsonObject item = new JsonObject();
            item.add("Destination", city.get("name"));
            item.add("Id", city.get("id"));
            item.addProperty("NoOfActivities", String.valueOf(activitiesIn(city.get("id").getAsInt()).size()));
            destinations.add(item);
        }
        JsonArray activities = new JsonArray();
        for (JsonObject activity : allActivities()) {
            // Only the first five matches in data order are kept; the loop keeps scanning, but
            // nothing more is added once five are in.
            if (matches(activity, text) && activities.size() < 5) {
                JsonObject item = new JsonObject();
                item.add("title", activity.get("title"));
                // The price shown is the lowest adult price over the activity's grades, without
                // weekend surcharge or taxes.
                item.addProperty("price", String.valueOf(startingPrice(activity)));
                item.add("id", activity.get("activityId"));
                activities.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("suggestion1", destinations);
        response.add("suggestion2", activities);
        return ApiReply.ok(response);
    }

    /** The activities of a city (search.htm), narrowed by an optional search string. */
    private ApiReply citySearch(ApiCall call) {
        JsonObject city = city(call.param("cityId"));
        if (city == null) {
            return ApiReply.error(REFUSED, "Unknown city");
        }
        // With no search string, every activity of the city is returned; with one, only those
        // matches() accepts.
        String text = call.param("searchString", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : activitiesIn(city.get("id").getAsInt())) {
            if (text.isEmpty() || matches(activity, text)) {
                found.add(activity);
            }
        }
        // No destinations are identified here, because the city was chosen by id and not named in
        // the text.
        return searchResults(call, found, new ArrayList<>(),
                "No activities found in " + city.get("name").getAsString());
    }

    /**
     * The activities a search string names (comboSearch.htm): those whose title, place or
     * category holds it, and all those of the cities it names; with a cityId, that city's only.
     */
    private ApiReply textSearch(ApiCall call) {
        String text = call.param("searchString", "").trim();
        if (text.isEmpty()) {
            return ApiReply.error(REFUSED, "Enter something to search for");
        }
        List<JsonObject> cities = citiesNamed(text);
        // An unknown cityId gives null here, which drops the city filter altogether, so the search
        // then covers every city.
        JsonObject onlyCity = call.param("cityId") == null ? null : city(call.param("cityId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : allActivities()) {
            boolean inNamedCity = false;
            for (JsonObject city : cities) {
                // An activity is in a named city when its cityId equals the id of any city
                // citiesNamed returned; the loop ORs over all of them.
                inNamedCity |= city.get("id").getAsInt() == activity.get("cityId").getAsInt();
            }
            boolean inCity = onlyCity == null || onlyCity.get("id").getAsInt() == activity.get("cityId").getAsInt();
            // With a cityId, an activity must be in that city, and then either in a named city or
            // match the text itself.
            if (inCity && (inNamedCity || matches(activity, text))) {
                found.add(activity);
            }
        }
        // The named cities are sent back as destinationIdentifiedFromSearch, so the app can offer
        // the destination along with the activities.
        return searchResults(call, found, cities, "No activities found for '" + text + "'");
    }

    private ApiReply searchResults(ApiCall call, List<JsonObject> found, List<JsonObject> cities, String emptyMessage) {
        if (found.isEmpty()) {
            // An empty result comes back as an error with code 103, not as an ok reply with an
            // empty list.
            return ApiReply.error(NO_ACTIVITIES, emptyMessage);
        }
        JsonArray items = new JsonArray();
        for (JsonObject activity : found) {
            items.add(searchItem(call, activity));
        }
        JsonArray ranges = new JsonArray();
        // Each price range from pricing.json is a two-item array [min, max], both inclusive; a
        // starting price on a shared bound counts in both ranges.
        for (JsonElement range : pricing().getAsJsonArray("priceRanges")) {
            int min = range.getAsJsonArray().get(0).getAsInt();
            int max = range.getAsJsonArray().get(1).getAsInt();
            int count = 0;
            for (JsonObject activity : found) {
                int price = startingPrice(activity);
                if (price >= min && price <= max) {
                    count++;
                }
            }
            // Ranges that no found activity falls into are left out, so the app only offers
            // filters that narrow to something.
            if (count > 0) {
                JsonObject filter = new JsonObject();
                filter.addProperty("minPrice", min);
                filter.addProperty("maxPrice", max);
                filter.addProperty("count", count);
                // The filters are never selected here; choosing one is up to the app.
                filter.addProperty("selected", false);
                ranges.add(filter);
            }
        }
        JsonObject filterValues = new JsonObject();
        filterValues.add("priceFilters", ranges);
        JsonArray identified = new JsonArray();
        for (JsonObject city : cities) {
            identified.add(destination(city));
        }
        JsonObject response = new JsonObject();
        response.add("activityDetailsSearchWSOs", items);
        response.add("filterValues", filterValues);
        response.add("destinationIdentifiedFromSearch", identified);
        return ApiReply.ok(response);
    }

    private JsonObject searchItem(ApiCall call, JsonObject activity) {
        JsonObject item = new JsonObject();
        item.add("activityCode", activity.get("activityId"));
        item.addProperty("activityImageURL", image(call, activity.get("activityId").getAsString()));
        item.add("location", activity.get("location"));
        item.add("title", activity.get("title"));
        item.add("ecashEarn", activity.get("ecashEarn"));
        item.addProperty("hasOffers", false);
        item.addProperty("startingPrice", startingPrice(activity));
        item.add("rating", activity.get("rating"));
        // The tags are deep-copied so that the reply owns its arrays and cannot change the loaded
        // activity data.
        item.add("tags", activity.get("tags").deepCopy());
        JsonArray categories = new JsonArray();
        for (JsonElement code : activity.getAsJsonArray("categories")) {
            // Category codes missing from categories.json are skipped silently and do not fail the
            // item.
            JsonObject category = category(code.getAsInt());
            if (category != null) {
                categories.add(category.deepCopy());
            }
        }
        item.add("categories", categories);
        return item;
    }

    // ---- details, calendar, product types ----

    private ApiReply details(ApiCall call) {
        JsonObject activity = activity(call.param("activityId"));
        if (activity == null) {
            return ApiReply.error(REFUSED, "This activity is no longer available");
        }
        JsonObject details = new JsonObject();
        // Each of these fields must be present in the activity data; activity.get returns null for
        // a missing one, and deepCopy on it then throws.
        for (String field : new String[]{"activityId", "title", "location", "duration", "rating", "ecashEarn",
                "description", "highlights", "termsAndConditions", "additionalInfo", "meetingPoint", "minPax", "maxPax"}) {
            details.add(field, activity.get(field).deepCopy());
        }
        details.addProperty("startingPrice", startingPrice(activity));
        details.add("agebandWSOs", activity.get("ageBands").deepCopy());
        JsonArray images = new JsonArray();
        String id = activity.get("activityId").getAsString();
        // Three pictures per activity, named "<activityId>-1" to "-3" and labelled "(i of 3)", for
        // the image handler to draw.
        for (int i = 1; i <= 3; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", image(call, id + "-" + i));
            image.addProperty("label", activity.get("title").getAsString() + " (" + i + " of 3)");
            images.add(image);
        }
        details.add("images", images);
        JsonObject response = new JsonObject();
        response.add("activityDetailsWSO", details);
        // The payment options are the same for every activity and come from pricing.json.
        response.add("paymentOptions", pricing().get("paymentOptions").deepCopy());
        response.add("responseStatus", status(200, "Success"));
        return ApiReply.ok(response);
    }

    /** The bookable days of a month (after today, a running day, seats left) with the lowest adult price. */
    private ApiReply priceCalendar(ApiCall call) {
        JsonObject activity = activity(call.param("activityId"));
        if (activity == null) {
            return ApiReply.error(REFUSED, "This activity is no longer available");
        }
        YearMonth month;
        try {
            // parseInt rejects missing or non-numeric values, and YearMonth.of throws
            // DateTimeException for a month such as 13; both are RuntimeExceptions and end in the
            // refusal.
            month = YearMonth.of(Integer.parseInt(call.param("year", "")), Integer.parseInt(call.param("month", "")));
        } catch (RuntimeException e) {
            return ApiReply.error(REFUSED, "Month not understood");
        }
        LocalDate today = LocalDate.now();
        JsonArray prices = new JsonArray();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            // Today and earlier days are never offered; a day must also be one of the activity's
            // running days.
            if (!date.isAfter(today) || !runsOn(activity, date)) {
                continue;
            }
            int lowest = Integer.MAX_VALUE;
            for (JsonElement grade : activity.getAsJsonArray("grades")) {
                // Grades with any seat left count, whatever the size of the party, since the
                // calendar is asked for before travellers are chosen.
                if (seatsLeft(activity, grade.getAsJsonObject(), date) > 0) {
                    lowest = Math.min(lowest, grade.getAsJsonObject().getAsJsonObject("prices").get(adultBand(activity)).getAsInt());
                }
            }
            // A running day whose grades are all sold out is left out of the calendar rather than
            // sent without a price.
            if (lowest != Integer.MAX_VALUE) {
                JsonObject item = new JsonObject();
                item.addProperty("date", date.toString());
                // The calendar price is the lowest adult price times the weekend factor, rounded
                // once and without taxes. With a 10 percent surcharge, 1000 on a Saturday shows
                // 1100.
                item.addProperty("price", Math.round(lowest * dayFactor(date)));
                prices.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("prices", prices);
        return ApiReply.ok(response);
    }

    /**
     * The product types open to the chosen party on the chosen day, each priced for it. A party
     * without an adult, or outside the activity's traveller limits, gets status 109 and no products.
     */
    private ApiReply productTypes(ApiCall call) {
        Party party;
        try {
            // party() throws Refusal for an unknown activity, a bad date or an unknown band, all
            // answered with code 300.
            party = party(call);
        } catch (Refusal refusal) {
            return refusal.reply();
        }
        JsonObject response = new JsonObject();
        JsonArray products = new JsonArray();
        // A bad traveller combination is not an error reply: the call still answers ok, with
        // status 109 and an empty product list, so the app can show the message in place.
        if (party.combinationProblem != null) {
            response.add("products", products);
            response.add("responseStatus", status(WRONG_PAX_COMBINATION, party.combinationProblem));
            return ApiReply.ok(response);
        }
        for (JsonElement element : party.activity.getAsJsonArray("grades")) {
            JsonObject grade = element.getAsJsonObject();
            // A grade is offered only if it prices every band in the party and has seats for the
            // whole party on that day.
            if (takes(grade, party) && seatsLeft(party.activity, grade, party.date) >= party.travellers) {
                products.add(product(party, grade));
            }
        }
        response.add("products", products);
        // No matching grade still answers code 200, only with a different message.
        response.add("responseStatus", status(200, products.size() == 0 ? "No product types available" : "Success"));
        return ApiReply.ok(response);
    }

    private JsonObject product(Party party, JsonObject grade) {
        Quote quote = quote(party, grade);
        JsonObject activity = party.activity;
        JsonObject product = new JsonObject();
        product.add("productTypeId", grade.get("productTypeId"));
        product.add("name", grade.get("name"));
        product.add("description", grade.get("description"));
        product.add("inclusions", grade.get("inclusions"));
        product.add("exclusions", grade.get("exclusions"));
        product.add("meetingPoint", activity.get("meetingPoint"));
        // The highlights are sent as one comma-joined string here, while the details and review
        // send them as an array.
        product.addProperty("highlights", String.join(",", strings(activity.getAsJsonArray("highlights"))));
        product.add("additional_Info", activity.get("additionalInfo"));
        product.add("cancellationPolicy", activity.get("cancellationPolicy").deepCopy());
        JsonArray slots = new JsonArray();
        for (JsonElement slot : grade.getAsJsonArray("timeSlots")) {
            slots.add(slot.deepCopy());
        }
        product.add("timeSlotWSOs", slots);
        // The product's fare lines carry no promo; a promo only enters the breakdown on the
        // traveller and booking calls.
        product.add("fareBreakUp", quote.lines(null, 0));
        JsonObject price = new JsonObject();
        price.addProperty("totalPrice", quote.total);
        product.add("priceBreakUpWSO", price);
        product.addProperty("ecashEarn", ecashEarn(activity, quote.total));
        return product;
    }

    /** Checks the seats of the chosen grade and holds the booking under a new reference number. */
    private ApiReply priceAndAvailability(ApiCall call) {
        Party party;
        try {
            party = party(call);
        } catch (Refusal refusal) {
            return refusal.reply();
        }
        if (party.combinationProblem != null) {
            // Unlike productTypes, this call answers a bad traveller combination as an error reply
            // with code 109.
            return ApiReply.error(WRONG_PAX_COMBINATION, party.combinationProblem);
        }
        JsonObject grade = grade(party.activity, call.param("productTypeId"));
        // An unknown productTypeId, or a grade without a price for one of the party's bands, is
        // refused the same way.
        if (grade == null || !takes(grade, party)) {
            return ApiReply.error(REFUSED, "This product type is not available");
        }
        // An absent timeslotUUID becomes the empty string, which slot() takes to mean the grade's
        // first slot.
        JsonObject slot = slot(grade, call.param("timeslotUUID", ""));
        if (slot == null) {
            return ApiReply.error(REFUSED, "This time slot is not available");
        }
        JsonObject availability = new JsonObject();
        // The seats are only checked here, not reserved; book checks them again and takes them, so
        // a held booking can still find the day sold out.
        boolean available = seatsLeft(party.activity, grade, party.date) >= party.travellers;
        availability.addProperty("available", available);
        availability.add("hotelPickup", party.activity.get("hotelPickup"));
        if (available) {
            // The quote is fixed at hold time, and the later review, promo, traveller and booking
            // calls all price from it rather than recomputing.
            Hold hold = new Hold("ACT" + (100000 + nextReference.getAndIncrement()), party, grade, slot, quote(party, grade));
            synchronized (holds) {
                holds.put(hold.reference, hold);
            }
            availability.addProperty("referenceNumber", hold.reference);
            JsonObject total = new JsonObject();
            total.addProperty("totalPrice", hold.quote.total);
            availability.add("totalPrice", total);
            // The review details ride along with the hold, so the app can show the review without
            // another call.
            availability.add("activitiyReviewDetails", reviewDetails(hold));
        }
        JsonObject response = new JsonObject();
        response.add("priceAndAvailability", availability);
        return ApiReply.ok(response);
    }

    // ---- review, travellers, booking ----

    private ApiReply review(ApiCall call) {
        // The review looks the hold up by superPnr, the same reference number that
        // priceAndAvailability answered.
        Hold hold = hold(call.param("superPnr"));
        if (hold == null) {
            return ApiReply.error(REFUSED, "Your booking session has expired. Please search again.");
        }
        JsonObject other = new JsonObject();
        other.add("activitiyReviewDetails", reviewDetails(hold));
        int adults = 0;
        int children = 0;
        for (Map.Entry<String, Integer> band : hold.party.bands.entrySet()) {
            // Bands are split by the adult flag: every non-adult band is counted as a child, and
            // the infant and senior counts are always sent as "0".
            if (isAdultBand(hold.party.activity, band.getKey())) {
                adults += band.getValue();
            } else {
                children += band.getValue();
            }
        }
        other.addProperty("noAdtPax", String.valueOf(adults));
        other.addProperty("noChdPax", String.valueOf(children));
        other.addProperty("noInfPax", "0");
        other.addProperty("noSnrPax", "0");
        JsonObject booking = new JsonObject();
        booking.addProperty("superPnr", hold.reference);
        booking.addProperty("travelDate", hold.party.date.toString());
        // The fare breakdown here carries no promo, even after one was applied on the traveller
        // call.
        booking.add("fareBreakUp", hold.quote.lines(null, 0));
        booking.add("otherDetails", other);
        JsonObject response = new JsonObject();
        response.add("bookingDetailsWSO", booking);
        response.add("responseStatus", status(200, "Success"));
        return ApiReply.ok(response);
    }

    /**
     * A promo code typed on the review (validatePromoCode.htm), checked against the held booking's
     * total: a CASH code answers its discount off the fare, an ECASH code the eCash it earns.
     */
    private ApiReply validatePromo(ApiCall call) {
        Hold hold = hold(call.param("superPnr"));
        if (hold == null) {
            return ApiReply.error(REFUSED, "Your booking session has expired. Please search again.");
        }
        String code = call.param("promotionCode", "").trim();
        JsonObject promo = promo(code);
        if (promo == null) {
            // promo() matches codes ignoring case; an empty code matches none unless pricing.json
            // holds one with an empty code.
            return ApiReply.error(REFUSED, "Promo code " + code + " is not valid");
        }
        // The minimum is checked against the held total including taxes. A 2888 total meets a
        // minTotal of 2500, but not one of 3000.
        if (hold.quote.total < promo.get("minTotal").getAsInt()) {
            return ApiReply.error(REFUSED, "Promo code " + code + " needs a booking of at least " + promo.get("minTotal").getAsInt());
        }
        int amount = promo.get("amount").getAsInt();
        // Any type other than "CASH" is treated as eCash, and its amount is reported as eCash
        // earned rather than money off.
        boolean cash = "CASH".equals(promo.get("type").getAsString());
        JsonArray messages = new JsonArray();
        messages.add(cash ? "You save Rs. " + amount + " on this booking" : "You earn " + amount + " eCash with this booking");
        JsonObject response = new JsonObject();
        response.addProperty("status", "SUCCESS");
        // Only one of the two discounts is ever non-zero; this check does not change the hold, and
        // the code must be sent again with the traveller details.
        response.addProperty("cashDiscount", cash ? amount : 0);
        response.addProperty("ecashDiscount", cash ? 0 : amount);
        response.addProperty("message", "Promo code " + code.toUpperCase(Locale.ROOT) + " applied");
        response.add(cash ? "cashDiscountSuccessMessage" : "eCashDiscountSuccessMessage", messages);
        return ApiReply.ok(response);
    }

    /**
     * The lead traveller, contact, pickup and promo code of a held booking; answers the fare to
     * pay, with a CASH promo taken off the total.
     */
    private ApiReply travellers(ApiCall call) {
        Hold hold = hold(call.param("referenceNumber"));
        if (hold == null) {
            return ApiReply.error(REFUSED, "Your booking session has expired. Please search again.");
        }
        JsonObject body = call.json();
        JsonObject lead = body.has("paxInfo") && body.getAsJsonArray("paxInfo").size() > 0
                ? body.getAsJsonArray("paxInfo").get(0).getAsJsonObject() : new JsonObject();
        String firstName = text(lead, "firstName");
        String lastName = text(lead, "lastName");
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return ApiReply.error(REFUSED, "Please enter the lead traveller's first and last name");
        }
        JsonObject user = body.has("userInfo") ? body.getAsJsonObject("userInfo") : new JsonObject();
        String email = text(user, "emailId");
        // The e-mail check only asks for an "@"; an absent userInfo gives an empty e-mail and is
        // refused.
        if (!email.contains("@")) {
            return ApiReply.error(REFUSED, "Please enter a valid e-mail address");
        }
        JsonObject pickup = body.has("pickupAddress") ? body.getAsJsonObject("pickupAddress") : new JsonObject();
        // Pickup type 103: the traveller wants to be picked up, so the hotel must be named.
        if (hold.party.activity.get("hotelPickup").getAsBoolean() && "103".equals(text(pickup, "type"))
                && (text(pickup, "name").isEmpty() || text(pickup, "address").isEmpty())) {
            return ApiReply.error(REFUSED, "Please enter the hotel to pick you up from");
        }
        JsonObject promo = null;
        JsonObject promoRequest = body.has("promoCodeRequest") ? body.getAsJsonObject("promoCodeRequest") : new JsonObject();
        String promoCode = text(promoRequest, "promotionCode");
        // The promo is optional, but a code that is given must be valid and meet its minimum again
        // here, because the review's check left the hold unchanged.
        if (!promoCode.isEmpty()) {
            promo = promo(promoCode);
            if (promo == null) {
                return ApiReply.error(REFUSED, "Promo code " + promoCode + " is not valid");
            }
            if (hold.quote.total < promo.get("minTotal").getAsInt()) {
                return ApiReply.error(REFUSED, "Promo code " + promoCode + " needs a booking of at least "
                        + promo.get("minTotal").getAsInt());
            }
        }
        // Only a CASH promo lowers what is paid; an ECASH code is stored on the hold but leaves
        // payable at the full total.
        int discount = promo != null && "CASH".equals(promo.get("type").getAsString()) ? promo.get("amount").getAsInt() : 0;
        // The hold's fields are written under the holds lock, which book also holds while it reads
        // them, so a booking never sees half-written details.
        synchronized (holds) {
            hold.leadName = (text(lead, "salutation") + " " + firstName + " " + lastName).trim();
            hold.email = email;
            hold.phone = text(user, "phoneNumber");
            // The booking is filed under the SSO token when one is sent, otherwise under the
            // e-mail address.
            hold.user = text(user, "ssoToken").isEmpty() ? email : text(user, "ssoToken");
            hold.specialRequest = text(body, "specialRequest");
            hold.pickup = pickup.deepCopy();
            hold.promoCode = promo == null ? "" : promoCode;
            // Sending the details again overwrites all these fields, so the last call wins,
            // including dropping an earlier promo.
            hold.payable = hold.quote.total - discount;
        }
        JsonObject response = new JsonObject();
        // With a CASH promo of 200 on a total of 2888, the lines end with "Promo discount (CODE)"
        // at -200 and "Total" at 2688.
        response.add("fareBreakUp", hold.quote.lines(promoCode, discount));
        return ApiReply.ok(response);
    }

    /** Confirms a held booking whose travellers are in: the seats are taken and the booking kept. */
    private ApiReply book(ApiCall call) {
        Hold hold = hold(call.param("referenceNumber"));
        if (hold == null) {
            return ApiReply.error(REFUSED, "Your booking session has expired. Please search again.");
        }
        JsonObject booking;
        synchronized (holds) {
            // leadName is set only by the traveller call, so a booking call before it is refused.
            if (hold.leadName == null) {
                return ApiReply.error(REFUSED, "Traveller details are missing");
            }
            // A hold is booked at most once: a repeated booking call skips this block and answers
            // the same confirmation, without taking seats again.
            if (hold.booking == null) {
                String key = seatKey(hold.party.activity, hold.grade, hold.party.date);
                synchronized (booked) {
                    // The seat check and the increment happen under one lock on booked, so two
                    // bookings cannot both take the last seats.
                    if (seatsLeft(hold.party.activity, hold.grade, hold.party.date) < hold.party.travellers) {
                        return ApiReply.error(REFUSED, "Sorry, this product type is sold out for that day");
                    }
                    // The travellers are added to the seat count for this activity, grade and day;
                    // merge creates the key on the first sale.
                    booked.merge(key, hold.party.travellers, Integer::sum);
                }
                // The booking id is the hold's reference number, which is also sent as the
                // supplier confirmation number.
                hold.booking = confirmation(hold, hold.reference);
                // A separate copy, tagged with the activities line of business, is what Bookings
                // keeps for the user, so later changes to either copy do not reach the other.
                JsonObject kept = hold.booking.deepCopy();
                kept.addProperty("lob", "activities");
                Bookings.add(hold.user, kept);
            }
            // The caller gets a copy, so the confirmation stored on the hold stays as it was when
            // booked.
            booking = hold.booking.deepCopy();
        }
        JsonObject response = new JsonObject();
        response.add("activity", booking);
        return ApiReply.ok(response);
    }

    private JsonObject confirmation(Hold hold, String bookingId) {
        JsonObject details = new JsonObject();
        details.add("id", hold.party.activity.get("activityId"));
        details.add("title", hold.party.activity.get("title"));
        details.add("productTypeName", hold.grade.get("name"));
        details.addProperty("startDate", hold.party.date.toString());
        details.add("startTime", hold.slot.get("startTime"));
        // the slot's end, else its start and the activity's hours ("1.5 hours")
        details.addProperty("endTime", hold.slot.has("endTime") ? hold.slot.get("endTime").getAsString()
                : LocalTime.parse(hold.slot.get("startTime").getAsString()).plusMinutes(
                        Math.round(60 * Double.parseDouble(hold.party.activity.get("duration").getAsString().split(" ")[0]))).toString());
        details.addProperty("timeSlot", slotText(hold.slot));
        details.add("addressString", hold.party.activity.get("meetingPoint"));
        details.add("cancellationPolicy", hold.party.activity.get("cancellationPolicy").deepCopy());
        JsonObject lead = new JsonObject();
        lead.addProperty("name", hold.leadName);
        lead.addProperty("email", hold.email);
        lead.addProperty("phone", hold.phone);
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", bookingId);
        booking.addProperty("status", "CONFIRMED");
        booking.addProperty("bookedOn", LocalDate.now().toString());
        booking.addProperty("supplierConfirmationNumber", hold.reference);
        booking.add("activityDetails", details);
        booking.add("leadPaxInfo", lead);
        booking.addProperty("specialRequest", hold.specialRequest);
        booking.add("pickupAddress", hold.pickup);
        // The discount is recovered as total minus payable, which is zero unless a CASH promo was
        // applied.
        booking.add("fareBreakUp", hold.quote.lines(hold.promoCode, hold.quote.total - hold.payable));
        // eCash is earned on the amount actually paid, not on the undiscounted total.
        booking.addProperty("ecashEarn", ecashEarn(hold.party.activity, hold.payable));
        booking.addProperty("tripType", "ACTIVITY");
        // Refundable unless the JSON text of the cancellation policy contains "No refund"
        // anywhere; the test is case-sensitive.
        booking.addProperty("isRefundable", !hold.party.activity.get("cancellationPolicy").toString().contains("No refund"));
        return booking;
    }

    // ---- holidays ----

    /** Holiday destinations whose name (or code) starts with the typed letters. */
    private ApiReply holidaysCities(ApiCall call) {
        // The prefix is lower-cased with Locale.ROOT, as are the names, so matching ignores case
        // the same way on every device locale.
        String prefix = call.param("cityPrefix", "").trim().toLowerCase(Locale.ROOT);
        if (prefix.isEmpty()) {
            return ApiReply.error(REFUSED, "Type the first letters of a destination");
        }
        JsonArray cities = new JsonArray();
        for (JsonElement element : Json.data("activities/holidays-cities.json").getAsJsonArray()) {
            JsonObject city = element.getAsJsonObject();
            // Names match by prefix, while codes must match exactly, so "bo" finds names starting
            // with "bo" but only a code that is exactly "bo".
            if (city.get("cityName").getAsString().toLowerCase(Locale.ROOT).startsWith(prefix)
                    || city.get("cityCode").getAsString().toLowerCase(Locale.ROOT).equals(prefix)) {
                cities.add(city.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("cityList", cities);
        return ApiReply.ok(response);
    }

    // ---- the party, prices and seats ----

    /** The activity, day and travellers of a product request (activityId, selectedDate, ageBands). */
    private Party party(ApiCall call) throws Refusal {
        JsonObject activity = activity(call.param("activityId"));
        if (activity == null) {
            throw new Refusal("This activity is no longer available");
        }
        LocalDate date;
        try {
            // The date must be ISO yyyy-MM-dd; a missing one becomes "", which LocalDate.parse
            // rejects.
            date = LocalDate.parse(call.param("selectedDate", ""));
        } catch (DateTimeParseException e) {
            throw new Refusal("Please select a valid date");
        }
        // The same rule as the calendar: only days after today on which the activity runs.
        if (!date.isAfter(LocalDate.now()) || !runsOn(activity, date)) {
            throw new Refusal(activity.get("title").getAsString() + " does not run on " + date);
        }
        Map<String, Integer> bands = new LinkedHashMap<>();
        // An absent ageBands list gives a party of nobody, which fails the adult check below
        // rather than being refused.
        JsonArray counts = call.json().has("ageBands") ? call.json().getAsJsonArray("ageBands") : new JsonArray();
        for (JsonElement element : counts) {
            JsonObject count = element.getAsJsonObject();
            String band = count.get("bandId").getAsString();
            int travellers = count.get("count").getAsInt();
            // An unknown band or a negative count refuses the whole request; a count of zero is
            // accepted and simply left out.
            if (band(activity, band) == null || travellers < 0) {
                throw new Refusal("Traveller type not understood");
            }
            if (travellers > 0) {
                // A band listed twice has its counts added, so [{A,1},{A,2}] makes three
                // travellers in band A.
                bands.merge(band, travellers, Integer::sum);
            }
        }
        Party party = new Party(activity, date, bands);
        boolean adult = false;
        for (String band : bands.keySet()) {
            // A single traveller in any band flagged adult satisfies the rule.
            adult |= isAdultBand(activity, band);
        }
        if (!adult) {
            // The problem is recorded rather than thrown, so each caller decides whether to answer
            // it as a status or as an error.
            party.combinationProblem = "Please add at least one adult";
        } else if (party.travellers < activity.get("minPax").getAsInt() || party.travellers > activity.get("maxPax").getAsInt()) {
            party.combinationProblem = "This activity takes " + activity.get("minPax").getAsInt() + " to "
                    + activity.get("maxPax").getAsInt() + " travellers";
        }
        return party;
    }

    /** Whether the grade has a price for every age band of the party. */
    private static boolean takes(JsonObject grade, Party party) {
        for (String band : party.bands.keySet()) {
            // A grade without a price for even one of the party's bands is closed to the whole
            // party.
            if (!grade.getAsJsonObject("prices").has(band)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The fare of a party on a grade: each age band's price times its travellers, the weekend
     * surcharge on Saturdays and Sundays, then taxes, all in whole rupees.
     */
    private Quote quote(Party party, JsonObject grade) {
        Quote quote = new Quote();
        int subtotal = 0;
        for (Map.Entry<String, Integer> band : party.bands.entrySet()) {
            int amount = grade.getAsJsonObject("prices").get(band.getKey()).getAsInt() * band.getValue();
            quote.add(band(party.activity, band.getKey()).get("title").getAsString() + " x " + band.getValue(), amount);
            subtotal += amount;
        }
        if (isWeekend(party.date)) {
            // The surcharge is rounded on its own. At 10 percent, 2500 adds 250 for 2750, and the
            // taxes then apply to that sum.
            int surcharge = Math.round(subtotal * pricing().get("weekendSurchargePercent").getAsInt() / 100f);
            quote.add("Weekend surcharge", surcharge);
            subtotal += surcharge;
        }
        // At 5 percent, 2750 gives 137.5, which Math.round raises to 138, so the total is 2888.
        int taxes = Math.round(subtotal * pricing().get("taxPercent").getAsInt() / 100f);
        quote.add("Taxes & Fees", taxes);
        quote.total = subtotal + taxes;
        return quote;
    }

    private int seatsLeft(JsonObject activity, JsonObject grade, LocalDate date) {
        synchronized (booked) {
            // A negative result is possible only if the data's capacity is lowered below what was
            // already sold; callers compare with the party size.
            return grade.get("capacityPerDay").getAsInt() - booked.getOrDefault(seatKey(activity, grade, date), 0);
        }
    }

    private static String seatKey(JsonObject activity, JsonObject grade, LocalDate date) {
        // The date part is LocalDate.toString, yyyy-MM-dd, so every call for the same day builds
        // the same key.
        return activity.get("activityId").getAsString() + "|" + grade.get("productTypeId").getAsString() + "|" + date;
    }

    private JsonObject reviewDetails(Hold hold) {
        JsonObject activity = hold.party.activity;
        JsonObject details = new JsonObject();
        details.add("productId", hold.grade.get("productTypeId"));
        details.add("activityId", activity.get("activityId"));
        details.add("title", activity.get("title"));
        details.add("productTitle", hold.grade.get("name"));
        details.add("duration", activity.get("duration"));
        details.add("cancellationPolicies", activity.get("cancellationPolicy").deepCopy());
        details.add("highlights", activity.get("highlights").deepCopy());
        details.add("meetingPoint", activity.get("meetingPoint"));
        details.add("meetingTime", activity.get("meetingTime"));
        details.addProperty("timeSlot", slotText(hold.slot));
        details.add("hasHotelPickup", activity.get("hotelPickup"));
        details.addProperty("hasHotelAutosuggest", false);
        // The review shows eCash on the held total, before any promo; the confirmation uses the
        // amount paid.
        details.addProperty("ecashEarn", ecashEarn(activity, hold.quote.total));
        details.add("ylpMax", pricing().get("ylpMax"));
        return details;
    }

    private static String slotText(JsonObject slot) {
        // A slot without an end shows its start only, for example "09:00", otherwise
        // "09:00-12:00".
        return slot.get("startTime").getAsString() + (slot.has("endTime") ? "-" + slot.get("endTime").getAsString() : "");
    }

    private int ecashEarn(JsonObject activity, int total) {
        // An activity whose ecashEarn in the data is 0 earns nothing. Otherwise the earning is a
        // pricing.json percentage of the total: 2 percent of 2888 is 57.76, rounded to 58.
        return activity.get("ecashEarn").getAsInt() == 0 ? 0
                : Math.round(total * pricing().get("ecashPercentOfTotal").getAsInt() / 100f);
    }

    /** The lowest adult price over the grades, before surcharges and taxes. */
    private static int startingPrice(JsonObject activity) {
        int lowest = Integer.MAX_VALUE;
        // Each grade must price the adult band, or get() returns null and getAsInt throws.
        for (JsonElement grade : activity.getAsJsonArray("grades")) {
            lowest = Math.min(lowest, grade.getAsJsonObject().getAsJsonObject("prices").get(adultBand(activity)).getAsInt());
        }
        return lowest;
    }

    private static String adultBand(JsonObject activity) {
        // The first band flagged adult is taken; an activity with several adult bands is priced by
        // the first one listed.
        for (JsonElement band : activity.getAsJsonArray("ageBands")) {
            if (band.getAsJsonObject().get("adult").getAsBoolean()) {
                return band.getAsJsonObject().get("bandId").getAsString();
            }
        }
        // An activity with no adult band cannot be priced at all, so this throws rather than
        // returning a band.
        throw new IllegalStateException("activity without an adult band: " + activity.get("activityId"));
    }

    private static boolean isAdultBand(JsonObject activity, String bandId) {
        JsonObject band = band(activity, bandId);
        // An unknown band id counts as not adult, rather than throwing.
        return band != null && band.get("adult").getAsBoolean();
    }

    private static JsonObject band(JsonObject activity, String bandId) {
        for (JsonElement band : activity.getAsJsonArray("ageBands")) {
            if (band.getAsJsonObject().get("bandId").getAsString().equals(bandId)) {
                return band.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean runsOn(JsonObject activity, LocalDate date) {
        // DayOfWeek names are upper case, so the runsOn list in the data must hold "MON", "TUE"
        // through "SUN".
        String day = date.getDayOfWeek().name().substring(0, 3);
        for (JsonElement runs : activity.getAsJsonArray("runsOn")) {
            if (runs.getAsString().equals(day)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isWeekend(LocalDate date) {
        return date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    private static float dayFactor(LocalDate date) {
        // With a 10 percent surcharge this is 1.1f on Saturday and Sunday, and 1 on every other
        // day.
        return isWeekend(date) ? 1 + pricing().get("weekendSurchargePercent").getAsInt() / 100f : 1f;
    }

    // ---- data ----

    private static JsonObject pricing() {
        return Json.data("activities/pricing.json").getAsJsonObject();
    }

    private static List<JsonObject> allActivities() {
        // A fresh list is built on each call, but its elements are the data's own objects, so
        // callers must deep-copy before changing them.
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement element : Json.data("activities/activities.json").getAsJsonArray()) {
            activities.add(element.getAsJsonObject());
        }
        return activities;
    }

    private static List<JsonObject> activitiesIn(int cityId) {
        List<JsonObject> activities = new ArrayList<>();
        for (JsonObject activity : allActivities()) {
            if (activity.get("cityId").getAsInt() == cityId) {
                activities.add(activity);
            }
        }
        return activities;
    }

    private static JsonObject activity(String activityId) {
        for (JsonObject activity : allActivities()) {
            // Ids are compared as text, so a null activityId matches nothing and the caller gets
            // null.
            if (activity.get("activityId").getAsString().equals(activityId)) {
                return activity;
            }
        }
        return null;
    }

    private static JsonObject grade(JsonObject activity, String productTypeId) {
        for (JsonElement grade : activity.getAsJsonArray("grades")) {
            // A null productTypeId matches no grade, since equals(null) is false.
            if (grade.getAsJsonObject().get("productTypeId").getAsString().equals(productTypeId)) {
                return grade.getAsJsonObject();
            }
        }
        return null;
    }

    /** The grade's slot with this UUID; an empty UUID takes the first slot. */
    private static JsonObject slot(JsonObject grade, String timeslotUUID) {
        JsonArray slots = grade.getAsJsonArray("timeSlots");
        if (timeslotUUID.isEmpty()) {
            // A grade with no time slots gives null even for an empty UUID, which
            // priceAndAvailability refuses.
            return slots.size() > 0 ? slots.get(0).getAsJsonObject() : null;
        }
        for (JsonElement slot : slots) {
            // Every slot must carry a timeslotUUID once a UUID is asked for, or getAsString
            // throws.
            if (slot.getAsJsonObject().get("timeslotUUID").getAsString().equals(timeslotUUID)) {
                return slot.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject city(String cityId) {
        for (JsonElement city : Json.data("activities/cities.json").getAsJsonArray()) {
            // Ids are compared as strings, so a cityId of "07" does not match an id of 7.
            if (city.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cities whose name holds the text, or that the text names. */
    private static List<JsonObject> citiesNamed(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement element : Json.data("activities/cities.json").getAsJsonArray()) {
            String name = element.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
            // Matching works both ways: "goa" finds a city named Goa, and so does "goa beaches",
            // which contains the name.
            if (name.contains(lower) || lower.contains(name)) {
                cities.add(element.getAsJsonObject());
            }
        }
        return cities;
    }

    private static JsonObject category(int code) {
        for (JsonElement category : Json.data("activities/categories.json").getAsJsonArray()) {
            if (category.getAsJsonObject().get("code").getAsInt() == code) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasCategory(JsonObject activity, int code) {
        for (JsonElement category : activity.getAsJsonArray("categories")) {
            if (category.getAsInt() == code) {
                return true;
            }
        }
        return false;
    }

    /** Whether the title, place or one of the categories holds the text (any case). */
    private static boolean matches(JsonObject activity, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        // A substring test ignoring case: "dive" matches a title "Scuba Diving" only if that title
        // actually contains "dive", which it does not.
        if (activity.get("title").getAsString().toLowerCase(Locale.ROOT).contains(lower)
                || activity.get("location").getAsString().toLowerCase(Locale.ROOT).contains(lower)) {
            return true;
        }
        for (JsonElement code : activity.getAsJsonArray("categories")) {
            JsonObject category = category(code.getAsInt());
            // Category names are matched too, so a search for a category's name finds all its
            // activities.
            if (category != null && category.get("name").getAsString().toLowerCase(Locale.ROOT).contains(lower)) {
                return true;
            }
        }
        return false;
    }

    /** The cash a code of the review takes off a booking's total (PaymentHandler.payNow); null for no activity code. */
    static Integer reviewDiscount(String code, int total) {
        JsonObject promo = promo(code);
        if (promo == null) {
            return null;
        }
        // An ECASH code, or a CASH code below its minimum, gives 0 rather than null, so the caller
        // can tell such a code apart from one that is not an activity code.
        return "CASH".equals(promo.get("type").getAsString()) && total >= promo.get("minTotal").getAsInt() ? promo.get("amount").getAsInt() : 0;
    }

    private static JsonObject promo(String code) {
        for (JsonElement promo : pricing().getAsJsonArray("promoCodes")) {
            // Case is ignored, so "save200" and "SAVE200" find the same promo.
            if (promo.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return promo.getAsJsonObject();
            }
        }
        return null;
    }

    private Hold hold(String reference) {
        synchronized (holds) {
            // A missing reference gives null without a lookup; any unknown one gives null too,
            // which callers answer as an expired session.
            return reference == null ? null : holds.get(reference);
        }
    }

    private static JsonObject destination(JsonObject city) {
        JsonObject destination = new JsonObject();
        destination.add("name", city.get("name"));
        // The app reads a city's id under the name magnumCityId.
        destination.add("magnumCityId", city.get("id"));
        return destination;
    }

    private static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        return status;
    }

    /** A picture the web pages handler draws, on the server the call came to. */
    private static String image(ApiCall call, String name) {
        // The picture URL uses the Host header of this request, so the app loads it from the same
        // host and port it called.
        return "http://" + call.header("Host") + "/web/img/" + name + ".png";
    }

    private static double distanceKm(JsonObject city, double lat, double lon) {
        double lat1 = Math.toRadians(city.get("lat").getAsDouble());
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(lon - city.get("lon").getAsDouble());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The haversine formula with a mean Earth radius of 6371 km, giving the great-circle
        // distance in kilometres.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        for (JsonElement element : array) {
            strings.add(element.getAsString());
        }
        return strings;
    }

    private static String text(JsonObject object, String field) {
        // Json.text's value is trimmed, so a name of only spaces counts as empty in the checks
        // that use this.
        return Json.text(object, field).trim();
    }

    // ---- state ----

    private static final class Party {
        final JsonObject activity;
        final LocalDate date;
        final Map<String, Integer> bands;
        /**
         * Fixed at construction as the sum of the band counts; the band map must not change
         * afterwards, or this total goes stale.
         */
        final int travellers;
        /**
         * Null when the party is acceptable; otherwise the message for the user, set by party()
         * after construction.
         */
        String combinationProblem;

        Party(JsonObject activity, LocalDate date, Map<String, Integer> bands) {
            this.activity = activity;
            this.date = date;
            this.bands = bands;
            int total = 0;
            for (int count : bands.values()) {
                total += count;
            }
            this.travellers = total;
        }
    }

    /** The fare lines of a party on a grade, and their total. */
    private static final class Quote {
        final List<String> descriptions = new ArrayList<>();
        final List<Integer> amounts = new ArrayList<>();
        /**
         * Set by quote() after all lines are added; it is not the sum of the lines but the same
         * subtotal plus taxes.
         */
        int total;

        void add(String description, int amount) {
            descriptions.add(description);
            amounts.add(amount);
        }

        /** The lines as the app's FareBreakup list: the last line is the total, less a cash promo. */
        JsonArray lines(String promoCode, int discount) {
            JsonArray lines = new JsonArray();
            for (int i = 0; i < descriptions.size(); i++) {
                lines.add(line(descriptions.get(i), amounts.get(i)));
            }
            // A zero or negative discount adds no promo line, so an ECASH code never shows in the
            // breakdown.
            if (discount > 0) {
                lines.add(line("Promo discount (" + promoCode + ")", -discount));
            }
            // The Total line is always last; the app relies on that position.
            lines.add(line("Total", total - discount));
            return lines;
        }

        private static JsonObject line(String description, int amount) {
            JsonObject line = new JsonObject();
            line.addProperty("description", description);
            line.addProperty("amount", amount);
            // The format groups thousands, so 12345 shows as "12,345" and a -200 discount as
            // "-200", using the default locale's symbols.
            line.addProperty("fmtAmount", new DecimalFormat("#,##0").format(amount));
            return line;
        }
    }

    /** A booking held by a successful price check, completed by the traveller and booking calls. */
    private static final class Hold {
        final String reference;
        final Party party;
        final JsonObject grade;
        final JsonObject slot;
        final Quote quote;
        /**
         * The fields below stay null until the traveller call fills them; book checks leadName to
         * tell whether that call has been made.
         */
        String leadName;
        String email;
        String phone;
        String user;
        String specialRequest;
        JsonObject pickup;
        String promoCode = "";
        /**
         * Starts at the full quote total and is lowered only by a CASH promo on the traveller
         * call.
         */
        int payable;
        /**
         * Set once by book and never replaced, which makes repeated booking calls answer the same
         * confirmation.
         */
        JsonObject booking;

        Hold(String reference, Party party, JsonObject grade, JsonObject slot, Quote quote) {
            this.reference = reference;
            this.party = party;
            this.grade = grade;
            this.slot = slot;
            this.quote = quote;
            this.payable = quote.total;
        }
    }

    private static final class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }

        ApiReply reply() {
            // Every refusal carries code 300, so party errors reach the app as plain refusals
            // whatever their cause.
            return ApiReply.error(REFUSED, getMessage());
        }
    }
}
