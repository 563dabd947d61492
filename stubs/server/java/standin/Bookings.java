// Stand-in for the app's servers: the bookings the parts' handlers confirm, kept per user (the
// user's SSO token, or the e-mail a guest booked with; compared ignoring case) until the test's
// server stops (AppServerSetting.stop), so that any part (my bookings, e-cash...) can list what
// another part booked. Each booking is the JSON the
// part answered its booking call with, plus "lob" and "bookingId" (a hotel's id is its "bookingReferenceNo").
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Bookings {

    private static final Map<String, List<JsonObject>> BY_USER = new HashMap<>();

    private Bookings() {
    }

    /** Keeps a copy of the booking under the user. */
    public static synchronized void add(String user, JsonObject booking) {
        BY_USER.computeIfAbsent(key(user), u -> new ArrayList<>()).add(booking.deepCopy());
    }

    /** The user's bookings, oldest first (copies). */
    public static synchronized List<JsonObject> list(String user) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject booking : BY_USER.getOrDefault(key(user), new ArrayList<>())) {
            copies.add(booking.deepCopy());
        }
        return copies;
    }

    /** The booking with this id (see id), whoever made it; null when there is none. */
    public static synchronized JsonObject find(String bookingId) {
        for (List<JsonObject> bookings : BY_USER.values()) {
            for (JsonObject booking : bookings) {
                if (!id(booking).isEmpty() && id(booking).equalsIgnoreCase(bookingId)) {
                    return booking.deepCopy();
                }
            }
        }
        return null;
    }

    /** The booking whose field has this value (a flight's payment "transactionId"), whoever made it; null when there is none. */
    public static synchronized JsonObject findBy(String field, String value) {
        for (List<JsonObject> bookings : BY_USER.values()) {
            for (JsonObject booking : bookings) {
                if (!Json.text(booking, field).isEmpty() && Json.text(booking, field).equalsIgnoreCase(value)) {
                    return booking.deepCopy();
                }
            }
        }
        return null;
    }

    /** Sets the status of the booking with this id (its part changed it, e.g. cancelled it). */
    public static synchronized void setStatus(String bookingId, String status) {
        for (List<JsonObject> bookings : BY_USER.values()) {
            for (JsonObject booking : bookings) {
                if (booking.has("bookingId") && booking.get("bookingId").getAsString().equalsIgnoreCase(bookingId)) {
                    booking.addProperty("status", status);
                }
            }
        }
    }

    /** Forgets every booking (the server that kept them stops). */
    public static synchronized void forgetAll() {
        BY_USER.clear();
    }

    private static String key(String user) {
        return user == null ? "" : user.trim().toLowerCase();
    }

    /** A booking's id: bookingId, or the hotel part's bookingReferenceNo. */
    static String id(JsonObject booking) {
        return Json.text(booking, "bookingId").isEmpty() ? Json.text(booking, "bookingReferenceNo") : Json.text(booking, "bookingId");
    }
}
