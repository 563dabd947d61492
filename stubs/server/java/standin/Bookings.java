// Stand-in for the app's servers: the bookings made on the stand-in server, kept in memory per user
// so that the booking parts (hotels, flights...) add to it and my bookings lists them.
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

    /** Keeps a booking of the user (an email or a token; compared ignoring case). */
    public static synchronized void add(String user, JsonObject booking) {
        BY_USER.computeIfAbsent(key(user), k -> new ArrayList<>()).add(booking.deepCopy());
    }

    /** The user's bookings, oldest first (copies). */
    public static synchronized List<JsonObject> list(String user) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject booking : BY_USER.getOrDefault(key(user), new ArrayList<>())) {
            copies.add(booking.deepCopy());
        }
        return copies;
    }

    private static String key(String user) {
        return user == null ? "" : user.trim().toLowerCase();
    }
}
