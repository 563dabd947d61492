// Stand-in for the payment server's gift vouchers (part of PaymentHandler): the kind of a voucher
// number ("/PaySwift/voucher-type.htm": a "QC" voucher needs its PIN) and the balance of the
// vouchers entered ("/PaySwift/check-balance.htm": each one checked and applied in turn to the
// amount), from data/payment/gift-vouchers.json (number, kind, PIN, balance, expiry). It keeps what
// paid bookings took from each voucher, so a voucher's balance goes down as it is spent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class GiftVouchers {

    private final Map<String, Integer> spent = new HashMap<>();

    void register(Routes routes) {
        routes.post("/PaySwift/voucher-type.htm", this::voucherType)
                .post("/PaySwift/check-balance.htm", this::checkBalance);
    }

    /** The kind of the voucher number ("voucherCode"): "Success" and its type, or why it is refused. */
    private ApiReply voucherType(ApiCall call) {
        JsonObject voucher = voucher(call.param("voucherCode", "").trim());
        JsonObject response = new JsonObject();
        response.addProperty("status", voucher == null ? "Failure" : "Success");
        response.addProperty("type", voucher == null ? "" : voucher.get("type").getAsString());
        response.addProperty("resCode", voucher == null ? 1 : 0);
        if (voucher == null) {
            response.addProperty("displayMessage", unknown(call.param("voucherCode", "").trim()));
        }
        return ApiReply.ok(response);
    }

    /**
     * The vouchers entered (JSON "vouchers": code, pin) applied in turn to the "amount": each gives
     * what it has left, up to what remains; resCode "0" with them, or "1" and why one is refused.
     */
    private ApiReply checkBalance(ApiCall call) {
        int remaining = PaymentHandler.amount(call.param("amount"));
        JsonArray applied = new JsonArray();
        JsonObject response = new JsonObject();
        JsonArray entered = call.json().has("vouchers") ? call.json().getAsJsonArray("vouchers") : new JsonArray();
        for (JsonElement element : entered) {
            JsonObject asked = element.getAsJsonObject();
            String code = Json.text(asked, "code");
            String refusal = refusal(code, Json.text(asked, "pin"));
            if (refusal != null) {
                response.addProperty("resCode", "1");
                response.addProperty("status", "Failure");
                response.addProperty("displayMessage", refusal);
                return ApiReply.ok(response);
            }
            JsonObject voucher = voucher(code);
            int available = available(voucher);
            int redeemed = Math.min(available, remaining);
            remaining -= redeemed;
            JsonObject entry = new JsonObject();
            entry.add("type", voucher.get("type"));
            entry.addProperty("code", code);
            entry.addProperty("pin", Json.text(asked, "pin"));
            entry.addProperty("availableBalance", available - redeemed);
            entry.addProperty("redeemedBalance", redeemed);
            entry.addProperty("totalBalance", available);
            entry.addProperty("refundAmount", 0);
            applied.add(entry);
        }
        response.addProperty("resCode", "0");
        response.addProperty("status", "Success");
        response.add("maxVoucherAllowed", Json.data("payment/gift-vouchers.json").getAsJsonObject().get("maxVoucherAllowed"));
        response.addProperty("isPaymentRequired", remaining > 0);
        response.add("vouchers", applied);
        return ApiReply.ok(response);
    }

    /**
     * Why pay now refuses the vouchers it was sent (the check-balance list, URL-encoded JSON) for
     * this voucher amount: one refused, one giving more than it has left, or less in all; null when
     * they cover it.
     */
    String refusal(String vouchers, int amount) {
        int covered = 0;
        for (JsonElement element : Json.parse(vouchers).getAsJsonArray()) {
            JsonObject asked = element.getAsJsonObject();
            String refusal = refusal(Json.text(asked, "code"), Json.text(asked, "pin"));
            int redeemed = PaymentHandler.amount(Json.text(asked, "redeemedBalance"));
            if (refusal != null || redeemed > available(voucher(Json.text(asked, "code")))) {
                return refusal != null ? refusal : "The gift voucher " + Json.text(asked, "code") + " has less left";
            }
            covered += redeemed;
        }
        return covered < amount ? "Your gift vouchers do not cover " + amount : null;
    }

    /** A paid booking's vouchers: what each gave leaves its balance. */
    void spend(String vouchers) {
        for (JsonElement element : Json.parse(vouchers).getAsJsonArray()) {
            JsonObject used = element.getAsJsonObject();
            synchronized (spent) {
                spent.merge(Json.text(used, "code"), PaymentHandler.amount(Json.text(used, "redeemedBalance")), Integer::sum);
            }
        }
    }

    /** Why the voucher cannot be used (unknown, its PIN wrong, expired, spent), or null. */
    private String refusal(String code, String pin) {
        JsonObject voucher = voucher(code);
        if (voucher == null) {
            return unknown(code);
        }
        if ("QC".equals(voucher.get("type").getAsString()) && !voucher.get("pin").getAsString().equals(pin)) {
            return "The PIN of the gift voucher " + code + " is not right";
        }
        if (LocalDate.now().isAfter(LocalDate.parse(voucher.get("expiry").getAsString()))) {
            return "The gift voucher " + code + " expired on " + voucher.get("expiry").getAsString();
        }
        if (available(voucher) <= 0) {
            return "The gift voucher " + code + " has no balance left";
        }
        return null;
    }

    private static String unknown(String code) {
        return "There is no gift voucher " + code;
    }

    private int available(JsonObject voucher) {
        synchronized (spent) {
            return voucher.get("balance").getAsInt() - spent.getOrDefault(voucher.get("code").getAsString(), 0);
        }
    }

    private static JsonObject voucher(String code) {
        for (JsonElement element : Json.data("payment/gift-vouchers.json").getAsJsonObject().getAsJsonArray("vouchers")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
