// Stand-in for the common layer's server calls (appcommons YatraService on the controller, tenant
// common/<tenant>/): the device-integrity verdict, which always says no, and the user's saved
// travellers (addPax.htm, getAllPax.htm, updatePax.htm, deletePax.htm), kept per SSO token for the
// life of the server (added and deleted by POST from the account, by GET from the bus and train
// saved lists), and the calendars' holiday list (YatraService.getHolidayListService, controller
// holidays/<tenant>/getHolidaysList.htm): the coming months' holidays of data/common/holidays.json;
// and the app settings the splash asks for (syncPreferences.htm): data/common/app-settings.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CommonHandler implements PartHandler {

    /** ResponseCodes.LOGIN_EXPIRED: the call carries no signed-in user. */
    static final int LOGIN_EXPIRED = 112;
    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    private static final String[] PAX_FIELDS = {"title", "firstName", "lastName", "email", "dob", "mobileNo"};
    /**
     * A birth date as the bus and train saved lists read it (app.response.PaxDetail, asked under
     * common/mcommonandroid/); the other tenants' traveller forms read it as sent, "yyyy-MM-dd".
     */
    private static final DateTimeFormatter MINI_DOB = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm:ss a", Locale.US);

    private final Map<String, List<JsonObject>> travellersByToken = new HashMap<>();
    private final AtomicLong nextPaxId = new AtomicLong(1);

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/playIntegrity.htm"), this::integrityVerdict)
                .any(Routes.controller("common/*/addPax.htm"), this::addTravellers)
                .any(Routes.controller("common/*/getAllPax.htm"), this::travellers)
                .post(Routes.controller("common/*/updatePax.htm"), this::updateTraveller)
                .any(Routes.controller("common/*/deletePax.htm"), this::deleteTraveller)
                .any(Routes.controller("holidays/*/getHolidaysList.htm"), this::holidays)
                .post(Routes.controller("common/*/syncPreferences.htm"), this::settings);
    }

    /**
     * The holidays from today to the end of the data's months ahead, as HolidayListResponseContainer
     * reads them: the heading; one slot a month that has holidays, headed by the month's name (the
     * calendars match it to the month they show), each day as "25 Dec, Fri:Christmas" (the planner
     * splits date, week day and name there); and three headlines: how many, the next one, and how
     * many fall on a Friday or a Monday (a long weekend).
     */
    private ApiReply holidays(ApiCall call) {
        JsonObject data = Json.data("common/holidays.json").getAsJsonObject();
        LocalDate today = LocalDate.now();
        YearMonth last = YearMonth.from(today).plusMonths(data.get("months").getAsInt() - 1);
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("holidays")) {
            LocalDate day = LocalDate.parse(element.getAsJsonObject().get("date").getAsString());
            if (!day.isBefore(today) && !YearMonth.from(day).isAfter(last)) {
                coming.add(element.getAsJsonObject());
            }
        }
        coming.sort(Comparator.comparing(holiday -> holiday.get("date").getAsString()));
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("d MMM, EEE", Locale.US);
        Map<YearMonth, JsonArray> months = new LinkedHashMap<>();
        int longWeekends = 0;
        for (JsonObject holiday : coming) {
            LocalDate day = LocalDate.parse(holiday.get("date").getAsString());
            months.computeIfAbsent(YearMonth.from(day), month -> new JsonArray())
                    .add(day.format(dayFormat) + ":" + holiday.get("name").getAsString());
            longWeekends += day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.MONDAY ? 1 : 0;
        }
        JsonArray slots = new JsonArray();
        months.forEach((month, days) -> {
            JsonObject slot = new JsonObject();
            slot.addProperty("slotHeader", month.getMonth().getDisplayName(TextStyle.FULL, Locale.US));
            slot.add("slotHolidays", days);
            slots.add(slot);
        });
        JsonArray headlines = new JsonArray();
        headlines.add(coming.size() + " holidays from " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.US)
                + " to " + last.getMonth().getDisplayName(TextStyle.FULL, Locale.US));
        headlines.add(coming.isEmpty() ? "No holiday ahead" : "Next: " + coming.get(0).get("name").getAsString() + ", "
                + LocalDate.parse(coming.get(0).get("date").getAsString()).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.US)));
        headlines.add(longWeekends + " of them on a Friday or a Monday: a long weekend");
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("heading", data.get("heading").getAsString());
        answer.add("holidayList", slots);
        answer.add("holidaysHeadLines", headlines);
        return ApiReply.json(answer);
    }

    /**
     * The app settings as AppUpdateResponse reads them: an update is asked for when the sent appVersion
     * (the version code) is older than the latest, forced when older than the minimum; the eCash rules
     * per product under preferences.ecashRules.
     */
    private ApiReply settings(ApiCall call) {
        JsonObject data = Json.data("common/app-settings.json").getAsJsonObject();
        int version;
        try {
            version = Integer.parseInt(call.param("appVersion", ""));
        } catch (NumberFormatException e) {
            return ApiReply.error(REFUSED, "No app version");
        }
        JsonObject response = new JsonObject();
        response.addProperty("isUpdateRequired", String.valueOf(version < data.get("latestVersionCode").getAsInt()));
        response.addProperty("isForceUpdate", String.valueOf(version < data.get("minimumVersionCode").getAsInt()));
        for (String field : new String[]{"messageTitle", "updatePopUpBodyMessage", "remindLatterBtnMsg", "remindLaterCount"}) {
            response.add(field, data.get(field));
        }
        JsonObject preferences = new JsonObject();
        preferences.add("ecashRules", data.get("ecashRules"));
        response.add("preferences", preferences);
        return ApiReply.ok(response);
    }

    /** The device is never vouched for here: the verdict is "false" for every token. */
    private ApiReply integrityVerdict(ApiCall call) {
        return ApiReply.ok("false");
    }

    /**
     * Adds paxDetailsWO[0..n] to the user's travellers and answers their new ids under "result".
     * Nothing is stored when one traveller is refused.
     */
    private ApiReply addTravellers(ApiCall call) {
        String token = call.param("ssoToken", null);
        if (token == null) {
            return ApiReply.error(LOGIN_EXPIRED, "Please log in to save travellers");
        }
        JsonArray titles = Json.data("common/pax-titles.json").getAsJsonArray();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; call.param("paxDetailsWO[" + i + "].firstName") != null; i++) {
            Map<String, String> pax = new HashMap<>();
            for (String field : PAX_FIELDS) {
                pax.put(field, call.param("paxDetailsWO[" + i + "]." + field, ""));
            }
            if (pax.get("firstName").trim().isEmpty()) {
                return ApiReply.error(REFUSED, "Traveller " + (i + 1) + " has no first name");
            }
            if (!contains(titles, pax.get("title"))) {
                return ApiReply.error(REFUSED, "Traveller " + (i + 1) + " has an unknown title: " + pax.get("title"));
            }
            added.add(traveller(pax));
        }
        if (added.isEmpty()) {
            return ApiReply.error(REFUSED, "No traveller to save");
        }
        JsonArray ids = new JsonArray();
        synchronized (travellersByToken) {
            List<JsonObject> saved = travellersByToken.computeIfAbsent(token, t -> new ArrayList<>());
            for (JsonObject pax : added) {
                pax.addProperty("id", nextPaxId.getAndIncrement());
                saved.add(pax);
                ids.add(pax.get("id"));
            }
        }
        JsonObject response = new JsonObject();
        response.add("result", ids);
        return ApiReply.ok(response);
    }

    /**
     * The user's saved travellers under "PaxDetailsWOs", in the order they were added; asked by POST
     * (the account) or GET (the bus and train saved travellers). A birth date kept as "yyyy-MM-dd"
     * is answered under common/mcommonandroid/ as MINI_DOB, the form the bus and train read.
     */
    private ApiReply travellers(ApiCall call) {
        String token = call.param("ssoToken", null);
        if (token == null) {
            return ApiReply.error(LOGIN_EXPIRED, "Please log in to see your travellers");
        }
        JsonArray list = new JsonArray();
        synchronized (travellersByToken) {
            for (JsonObject pax : travellersByToken.getOrDefault(token, new ArrayList<>())) {
                JsonObject answered = pax.deepCopy();
                if (call.path().contains("/common/mcommonandroid/")) {
                    answered.addProperty("dob", miniDob(pax.get("dob").getAsString()));
                }
                list.add(answered);
            }
        }
        JsonObject response = new JsonObject();
        response.add("PaxDetailsWOs", list);
        return ApiReply.ok(response);
    }

    /**
     * Renames one of the user's travellers (paxDetailsWO.id, .title, .firstName, .lastName); the
     * answer's status says whether it was found and the new values taken.
     */
    private ApiReply updateTraveller(ApiCall call) {
        String token = call.param("ssoToken", null);
        if (token == null) {
            return ApiReply.error(LOGIN_EXPIRED, "Please log in to edit travellers");
        }
        String id = call.param("paxDetailsWO.id", "");
        String title = call.param("paxDetailsWO.title", "");
        String firstName = call.param("paxDetailsWO.firstName", "").trim();
        String lastName = call.param("paxDetailsWO.lastName", "").trim();
        String status = "FAILURE";
        if (!firstName.isEmpty() && contains(Json.data("common/pax-titles.json").getAsJsonArray(), title)) {
            synchronized (travellersByToken) {
                for (JsonObject pax : travellersByToken.getOrDefault(token, new ArrayList<>())) {
                    if (pax.get("id").getAsString().equals(id)) {
                        pax.addProperty("title", title);
                        pax.addProperty("firstName", firstName);
                        pax.addProperty("lastName", lastName);
                        status = "SUCCESS";
                    }
                }
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        return ApiReply.ok(response);
    }

    /** Removes one of the user's travellers (paxId); the answer's status says whether it was there. */
    private ApiReply deleteTraveller(ApiCall call) {
        String token = call.param("ssoToken", null);
        if (token == null) {
            return ApiReply.error(LOGIN_EXPIRED, "Please log in to delete travellers");
        }
        String id = call.param("paxId", "");
        boolean removed;
        synchronized (travellersByToken) {
            removed = travellersByToken.getOrDefault(token, new ArrayList<>())
                    .removeIf(pax -> pax.get("id").getAsString().equals(id));
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", removed ? "SUCCESS" : "FAILURE");
        return ApiReply.ok(response);
    }

    /** The traveller as the app reads it (login.domains.PaxDetails: the mobile is "mobileNum"). */
    private static JsonObject traveller(Map<String, String> pax) {
        JsonObject json = new JsonObject();
        json.addProperty("title", pax.get("title"));
        json.addProperty("firstName", pax.get("firstName").trim());
        json.addProperty("lastName", pax.get("lastName").trim());
        json.addProperty("email", pax.get("email"));
        json.addProperty("dob", pax.get("dob"));
        json.addProperty("mobileNum", pax.get("mobileNo"));
        return json;
    }

    /** The kept "yyyy-MM-dd" birth date at midnight as MINI_DOB; another text (none given) as kept. */
    private static String miniDob(String dob) {
        try {
            return LocalDate.parse(dob).atStartOfDay().format(MINI_DOB);
        } catch (DateTimeParseException e) {
            return dob;
        }
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
