// Stand-in for the server calls of the services part (appcommons YatraService on the controller,
// tenants common/mdomandroid/ and common/mcommonandroid/): push registration and deregistration of a
// device (registerForNotification.htm, deregisterFromNotification.htm), app feedback
// (submitFeedback.htm), the net promoter score (addNPS.htm), the install referrer
// (saveAppInstallReferrerInfo.htm) and the app's update info (registerForAppInfo.htm). What the calls
// send is kept for the life of the server (getters for tests).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ServicesHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private static ServicesHandler last;

    private final Map<String, String> pushTokenByDevice = new LinkedHashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> scores = new ArrayList<>();
    private final Map<String, Map<String, String>> referrerByDevice = new LinkedHashMap<>();

    public ServicesHandler() {
        last = this;
    }

    /** The handler of the server started last (one server a test). */
    public static ServicesHandler last() {
        return last;
    }

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/registerForNotification.htm"), this::registerDevice)
                .post(Routes.controller("common/*/deregisterFromNotification.htm"), this::deregisterDevice)
                .post(Routes.controller("common/*/submitFeedback.htm"), this::feedback)
                .post(Routes.controller("common/*/addNPS.htm"), this::score)
                .post(Routes.controller("common/*/saveAppInstallReferrerInfo.htm"), this::installReferrer)
                .post(Routes.controller("common/*/registerForAppInfo.htm"), this::appInfo);
    }

    /** Keeps the device's push token (a new token replaces the old one). */
    private ApiReply registerDevice(ApiCall call) {
        String device = deviceOf(call);
        String token = call.param("tokenId");
        if (device == null || token == null || token.trim().isEmpty()) {
            return ApiReply.error(REFUSED, "No device or push token to register");
        }
        synchronized (pushTokenByDevice) {
            pushTokenByDevice.put(device, token.trim());
        }
        return ApiReply.ok(status("registered", device));
    }

    /** Forgets the device that registered this push token. */
    private ApiReply deregisterDevice(ApiCall call) {
        String token = call.param("tokenId", "").trim();
        synchronized (pushTokenByDevice) {
            for (Map.Entry<String, String> entry : pushTokenByDevice.entrySet()) {
                if (entry.getValue().equals(token)) {
                    pushTokenByDevice.remove(entry.getKey());
                    return ApiReply.ok(status("deregistered", entry.getKey()));
                }
            }
        }
        return ApiReply.error(REFUSED, "This push token is not registered");
    }

    /** A feedback needs its message and a well-formed email. */
    private ApiReply feedback(ApiCall call) {
        String message = call.param("feedBackMessage", "").trim();
        String email = call.param("userEmailId", "").trim();
        if (message.isEmpty()) {
            return ApiReply.error(REFUSED, "Please write your feedback");
        }
        if (!EMAIL.matcher(email).matches()) {
            return ApiReply.error(REFUSED, "Please enter a valid email id");
        }
        Map<String, String> kept = new LinkedHashMap<>(call.params());
        synchronized (feedbacks) {
            feedbacks.add(kept);
            JsonObject response = new JsonObject();
            response.addProperty("feedbackId", feedbacks.size());
            return ApiReply.ok(response);
        }
    }

    /** A score on the scale of data/services/nps-scale.json, answered with its category. */
    private ApiReply score(ApiCall call) {
        JsonObject scale = Json.data("services/nps-scale.json").getAsJsonObject();
        String raw = firstOf(call, "score", "npsScore", "rating");
        int value;
        try {
            value = Integer.parseInt(raw == null ? "" : raw.trim());
        } catch (NumberFormatException e) {
            return ApiReply.error(REFUSED, "No score given");
        }
        if (value < scale.get("min").getAsInt() || value > scale.get("max").getAsInt()) {
            return ApiReply.error(REFUSED, "Score out of range: " + value);
        }
        String category = value >= scale.get("promotersFrom").getAsInt() ? "promoter"
                : value <= scale.get("detractorsUpTo").getAsInt() ? "detractor" : "passive";
        synchronized (scores) {
            scores.add(new LinkedHashMap<>(call.params()));
        }
        JsonObject response = new JsonObject();
        response.addProperty("category", category);
        return ApiReply.ok(response);
    }

    /** The first referrer of a device is its install source; later ones don't replace it. */
    private ApiReply installReferrer(ApiCall call) {
        String device = call.param("deviceId", "").trim();
        String referrer = call.param("referrer", "").trim();
        if (device.isEmpty() || referrer.isEmpty()) {
            return ApiReply.error(REFUSED, "No device or referrer");
        }
        boolean first;
        synchronized (referrerByDevice) {
            first = !referrerByDevice.containsKey(device);
            if (first) {
                referrerByDevice.put(device, new LinkedHashMap<>(call.params()));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("saved", first);
        return ApiReply.ok(response);
    }

    /** Whether the calling version (appVersion / versionCode) must or may update, from the data. */
    private ApiReply appInfo(ApiCall call) {
        JsonObject versions = Json.data("services/app-versions.json").getAsJsonObject();
        int code;
        try {
            code = Integer.parseInt(firstOf(call, "versionCode", "appVersionCode", "appVersion").trim());
        } catch (RuntimeException e) {
            return ApiReply.error(REFUSED, "No app version given");
        }
        JsonObject response = new JsonObject();
        response.addProperty("latestVersionName", versions.get("latestVersionName").getAsString());
        response.addProperty("isUpdateAvailable", code < versions.get("latestVersionCode").getAsInt());
        response.addProperty("isForceUpdate", code < versions.get("minimumVersionCode").getAsInt());
        response.addProperty("updateMessage", versions.get("updateMessage").getAsString());
        return ApiReply.ok(response);
    }

    public Map<String, String> pushTokens() {
        synchronized (pushTokenByDevice) {
            return new LinkedHashMap<>(pushTokenByDevice);
        }
    }

    public List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) {
            return new ArrayList<>(feedbacks);
        }
    }

    public List<Map<String, String>> scores() {
        synchronized (scores) {
            return new ArrayList<>(scores);
        }
    }

    public Map<String, Map<String, String>> referrers() {
        synchronized (referrerByDevice) {
            return new LinkedHashMap<>(referrerByDevice);
        }
    }

    private static String deviceOf(ApiCall call) {
        String device = call.param("deviceId");
        return device == null || device.trim().isEmpty() ? call.header("Device-Id") : device.trim();
    }

    private static String firstOf(ApiCall call, String... names) {
        for (String name : names) {
            String value = call.param(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static JsonObject status(String status, String device) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("deviceId", device);
        return response;
    }
}
