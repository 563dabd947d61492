// Stand-in for the app's e-cash, voucher, offer and promo-code server calls (issue 14, the refer
// part): the user's e-cash balance (getEcash.htm) computed from the user's ledger in
// data/refer/ecash.json plus what this server credited since it started, and e-cash coupon codes
// (validateMcashPromocode.htm) credited once a user while the code is valid.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VoucherHandler implements PartHandler {

    /** ResponseCodes.SESSION_EXPIRED_ECASH: the call carries no signed-in user. */
    static final int SESSION_EXPIRED_ECASH = 304;
    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    /** Ledger lines this server added (coupons credited), by user email. */
    private final Map<String, List<JsonObject>> credited = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/getEcash.htm"), this::ecash)
                .post(Routes.controller("common/*/validateMcashPromocode.htm"), this::applyCoupon);
    }

    /** The balance of each e-cash type of the user's ledger, then the total. */
    private ApiReply ecash(ApiCall call) {
        String email = call.param("userEmail", "");
        if (call.param("ssoToken", "").isEmpty() || email.isEmpty()) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        return ApiReply.ok(balance(email));
    }

    /**
     * Credits the coupon's e-cash to the user when the code is known, valid today and not yet used
     * by this user; answers the new balance with the credited amount.
     */
    private ApiReply applyCoupon(ApiCall call) {
        String email = call.param("email_id", "");
        if (call.param("ssoToken", "").isEmpty() || email.isEmpty()) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        String code = call.param("promocode", "").trim().toUpperCase();
        JsonElement coupon = Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("coupons").get(code);
        if (code.isEmpty() || coupon == null) {
            return ApiReply.error(REFUSED, "Invalid eCash code");
        }
        JsonObject rule = coupon.getAsJsonObject();
        LocalDate today = LocalDate.now();
        if (today.isBefore(LocalDate.parse(rule.get("validFrom").getAsString()))
                || today.isAfter(LocalDate.parse(rule.get("validUpto").getAsString()))) {
            return ApiReply.error(REFUSED, "This eCash code has expired");
        }
        synchronized (credited) {
            List<JsonObject> lines = credited.computeIfAbsent(email, e -> new ArrayList<>());
            for (JsonObject line : lines) {
                if (code.equals(line.get("code").getAsString())) {
                    return ApiReply.error(REFUSED, "You have already used this eCash code");
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("type", rule.get("type").getAsString());
            line.addProperty("description", "eCash code " + code);
            line.addProperty("amount", rule.get("amount").getAsInt());
            line.addProperty("date", today.toString());
            line.addProperty("code", code);
            lines.add(line);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", String.valueOf(rule.get("amount").getAsInt()));
        answer.addProperty("validUpto", rule.get("validUpto").getAsString());
        answer.addProperty("redeemableDate", today.toString());
        answer.addProperty("message", "eCash of Rs. " + rule.get("amount").getAsInt() + " added to your account");
        answer.addProperty("statusCode", "200");
        answer.addProperty("isRedemptionCodeApplied", true);
        answer.add("getEcashResponse", balance(email));
        return ApiReply.ok(answer);
    }

    private JsonObject balance(String email) {
        List<JsonObject> ledger = new ArrayList<>();
        JsonElement given = Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("ledgers").get(email);
        if (given != null) {
            for (JsonElement line : given.getAsJsonArray()) {
                ledger.add(line.getAsJsonObject());
            }
        }
        synchronized (credited) {
            ledger.addAll(credited.getOrDefault(email, new ArrayList<>()));
        }
        Map<String, Integer> byType = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject line : ledger) {
            int amount = line.get("amount").getAsInt();
            byType.merge(line.get("type").getAsString(), amount, Integer::sum);
            total += amount;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> type : byType.entrySet()) {
            list.add(entry(type.getKey(), type.getKey() + " eCash", type.getValue()));
        }
        list.add(entry("Total", "Total eCash", total));
        JsonObject response = new JsonObject();
        response.add("eCashList", list);
        response.addProperty("mCashFlag", "true");
        return response;
    }

    private static JsonObject entry(String type, String description, int value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("eCashType", type);
        entry.addProperty("eCashDescription", description);
        entry.addProperty("eCashValue", String.valueOf(value));
        return entry;
    }
}
