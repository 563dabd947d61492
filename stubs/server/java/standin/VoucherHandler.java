// Stand-in for the app's e-cash, voucher, offer and promo-code server calls (issue 14, the refer
// part): the user's e-cash balance (getEcash.htm) computed from the user's ledger in
// data/refer/ecash.json plus what this server credited since it started, and e-cash coupon codes
// (validateMcashPromocode.htm) credited once a user while the code is valid; e-cash transferred to
// another user (transferECash.htm) as a line in each ledger, refused beyond the sender's redeemable
// balance; and the refer-and-earn page (referNearnData) with the user's code and the referral
// lines of the ledger as earnings.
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

    /** Ledger lines this server added (coupons credited, transfers), by user email. */
    private final Map<String, List<JsonObject>> credited = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/getEcash.htm"), this::ecash)
                .post(Routes.controller("common/*/validateMcashPromocode.htm"), this::applyCoupon)
                .post(Routes.controller("common/*/transferECash.htm"), this::transfer)
                .post(Routes.controller("common/*/referNearnData"), this::referral);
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
        List<JsonObject> ledger = ledger(email);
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
    /**
     * Moves whole rupees of redeemable e-cash from fromEmail to toEmail: a debit line in the
     * sender's ledger and a credit line in the receiver's. Refused for a non-positive amount, a
     * transfer to oneself, an unknown receiver or more than the sender's redeemable balance.
     */
    private ApiReply transfer(ApiCall call) {
        String from = call.param("fromEmail", "").trim().toLowerCase();
        String to = call.param("toEmail", "").trim().toLowerCase();
        JsonObject accounts = Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("accounts");
        if (from.isEmpty() || !accounts.has(from)) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        int amount;
        try {
            amount = Integer.parseInt(call.param("ecash", "").trim());
        } catch (NumberFormatException e) {
            return ApiReply.error(REFUSED, "Please enter a valid amount");
        }
        if (amount <= 0) {
            return ApiReply.error(REFUSED, "Amount should be greater than 0.");
        }
        if (to.equals(from)) {
            return ApiReply.error(REFUSED, "You cannot transfer eCash to yourself");
        }
        if (!accounts.has(to)) {
            return ApiReply.error(REFUSED, "No account is registered with " + to);
        }
        String transactionId;
        int transferable;
        synchronized (credited) {
            int redeemable = typeBalance(from, "Redeemable");
            if (amount > redeemable) {
                return ApiReply.error(REFUSED, "You can transfer at most Rs. " + Math.max(redeemable, 0) + " eCash");
            }
            String today = LocalDate.now().toString();
            credited.computeIfAbsent(from, e -> new ArrayList<>()).add(line("Redeemable", "Transferred to " + to, -amount, today));
            credited.computeIfAbsent(to, e -> new ArrayList<>()).add(line("Redeemable", "Received from " + from, amount, today));
            transactionId = "TRF" + (1000 + credited.get(from).size()) + Math.abs(to.hashCode() % 1000);
            transferable = redeemable - amount;
        }
        JsonObject data = new JsonObject();
        data.addProperty("transferEcashResponse", "W-" + from);
        data.addProperty("receiverWalletId", "W-" + to);
        data.addProperty("transactionId", transactionId);
        data.addProperty("ecash", amount);
        JsonObject total = new JsonObject();
        total.addProperty("currentECash", String.valueOf(total(from)));
        total.addProperty("transferableECash", String.valueOf(transferable));
        JsonObject answer = new JsonObject();
        answer.add("transferEcashResponse", data);
        answer.add("totalEcash", total);
        return ApiReply.ok(answer);
    }

    /**
     * The refer-and-earn page of the user holding the call's SSO token: the user's referral code
     * and verified mobile, and as earnings the referral lines of the user's ledger with their sum.
     */
    private ApiReply referral(ApiCall call) {
        String token = call.param("ssoToken", "");
        String email = null;
        JsonObject account = null;
        for (Map.Entry<String, JsonElement> entry : Json.data("refer/ecash.json").getAsJsonObject()
                .getAsJsonObject("accounts").entrySet()) {
            if (!token.isEmpty() && token.equals(entry.getValue().getAsJsonObject().get("ssoToken").getAsString())) {
                email = entry.getKey();
                account = entry.getValue().getAsJsonObject();
            }
        }
        if (account == null) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        JsonArray earnings = new JsonArray();
        int totalEarnings = 0;
        for (JsonObject line : ledger(email)) {
            if (line.has("referral")) {
                JsonObject earning = new JsonObject();
                earning.addProperty("creditedOn", line.get("date").getAsString());
                earning.addProperty("description", line.get("description").getAsString());
                earning.addProperty("promocode", line.get("referral").getAsString());
                earning.addProperty("Amount", String.valueOf(line.get("amount").getAsInt()));
                earning.addProperty("rewardType", line.get("type").getAsString() + " eCash");
                earnings.add(earning);
                totalEarnings += line.get("amount").getAsInt();
            }
        }
        String code = account.get("referralCode").getAsString();
        JsonArray banner = new JsonArray();
        banner.add("Invite your friends with your code <b>" + code + "</b>");
        banner.add("They get eCash on their first booking");
        banner.add("You earn eCash when they travel");
        JsonObject messages = new JsonObject();
        messages.addProperty("sms", "Use my code " + code + " on your first booking and get eCash");
        JsonObject response = new JsonObject();
        response.add("bannerMsg", banner);
        response.addProperty("referralCode", code);
        response.add("myEarnings", earnings);
        response.addProperty("totalEarnings", totalEarnings);
        response.add("sharingMessages", messages);
        response.addProperty("isdCode", account.get("isdCode").getAsString());
        response.addProperty("mobileNumber", account.get("mobile").getAsString());
        return ApiReply.ok(response);
    }

    private static JsonObject line(String type, String description, int amount, String date) {
        JsonObject line = new JsonObject();
        line.addProperty("type", type);
        line.addProperty("description", description);
        line.addProperty("amount", amount);
        line.addProperty("date", date);
        return line;
    }

    /** The data file's ledger of the user followed by the lines this server added. */
    private List<JsonObject> ledger(String email) {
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
        return ledger;
    }

    private int typeBalance(String email, String type) {
        int sum = 0;
        for (JsonObject line : ledger(email)) {
            if (type.equals(line.get("type").getAsString())) {
                sum += line.get("amount").getAsInt();
            }
        }
        return sum;
    }

    private int total(String email) {
        int sum = 0;
        for (JsonObject line : ledger(email)) {
            sum += line.get("amount").getAsInt();
        }
        return sum;
    }
}
