// Stand-in for the app's e-cash, voucher, offer and promo-code server calls (the refer
// part): the user's e-cash balance (getEcash.htm) computed from the user's ledger in
// data/refer/ecash.json plus what this server credited since it started, and e-cash coupon codes
// (validateMcashPromocode.htm) credited once a user while the code is valid; e-cash transferred to
// another user (transferECash.htm) as a line in each ledger, refused beyond the sender's redeemable
// balance; the refer-and-earn page (referNearnData) with the user's code and the referral
// lines of the ledger as earnings; refer via SMS (contactMobilesCheckYatraRegistration): which of the
// phone's numbers are mobiles of the data's accounts; and shopping coupons bought with convertible e-cash: the
// coupons on sale from data/refer/vouchers.json with the user's convertible (redeemable) e-cash
// (search.htm), the cart saved as an order with the payment server's options for it
// (saveVoucherDetailAndGetPaymentInfo.htm), and the order confirmed once the payment server has its
// payment paid (confirm.htm): its e-cash the payment did not pay leaves the ledger, the stock goes down and coupon codes are issued.
// The ledger is the user's one e-cash balance: the payment server offers it (ecashOf), e-cash a payment
// spent leaves it (spend; named by the reference its booking's confirmation shows, booked) and a refund
// taken as e-cash is added to it (credit).
// The e-cash home's ledger (getECashTransactions.htm): the user's balances by kind and every line of
// the ledger, newest first; "my coupons" (getVoucherBookingsList, getVoucherBookingDetails): the
// orders this server confirmed for the user with the coupons it issued.
// These calls name no user: the user is the one of the SSO token the app sends in its
// Authorization header for a signed-in user (CommonRequestObject.getHeaders). The users are the
// login server's (LoginHandler) as well as the data's accounts: one server to the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class VoucherHandler implements PartHandler {

    /** ResponseCodes.SESSION_EXPIRED_ECASH: the call carries no signed-in user. */
    static final int SESSION_EXPIRED_ECASH = 304;
    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;
    /** The words of a ledger line that a booking's payment spent, before the booking's reference. */
    private static final String SPENT = "Spent on booking ";

    /** Ledger lines this server added (coupons credited, transfers), by user email. */
    private final Map<String, List<JsonObject>> credited = new HashMap<>();
    /** Coupon orders saved for payment, by super PNR. */
    private final Map<String, Order> orders = new HashMap<>();
    /** Coupons issued, by product code. */
    private final Map<String, Integer> sold = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong orderIds = new AtomicLong(71000);
    /** This server's routes, to ask the payment server. */
    private Routes routes;
    /** Mobiles verified with an OTP on this server (verifyMobileOTPAndUpdateMobile), by account email. */
    private final Map<String, String> verifiedMobiles = new HashMap<>();
    private static volatile VoucherHandler current;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        current = this;
        routes.post(Routes.controller("common/*/getEcash.htm"), this::ecash)
                .post(Routes.controller("common/*/validateMcashPromocode.htm"), this::applyCoupon)
                .post(Routes.controller("common/*/transferECash.htm"), this::transfer)
                .post(Routes.controller("common/*/referNearnData"), this::referral)
                .get(Routes.controller("common/*/getReferHowItWorks"), this::howItWorks)
                .get(Routes.controller("common/*/getReferEarnFAQ2"), this::referTerms)
                .post(Routes.controller("common/*/contactMobilesCheckYatraRegistration"), this::members)
                .post(Routes.controller("gvoucher/*/coupons-service/mobile/aapp/search.htm"), this::searchCoupons)
                .post(Routes.controller("voucher/*/saveVoucherDetailAndGetPaymentInfo.htm"), this::saveCoupons)
                .post(Routes.controller("gvoucher/*/coupons-service/mobile/aapp/confirm.htm"), this::confirmCoupons)
                .post(Routes.controller("voucher/*/getECashTransactions.htm"), this::transactions)
                .post(Routes.controller("common/*/getEcashTransactions.htm"), this::summary)
                .post(Routes.controller("gvouchermb/*/mybookingsService/user/voucher/getVoucherBookingsList"), this::myCoupons)
                .post(Routes.controller("gvouchermb/*/mybookingsService/user/voucher/getVoucherBookingDetails"), this::myCouponOrder);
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
        if (from.isEmpty() || account(from) == null) {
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
        if (account(to) == null) {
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
        String email = signedInEmail(call);
        email = email == null ? null : email.toLowerCase();
        JsonObject account = email == null ? null : account(email);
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
        String invite = "Use my code " + code + " on your first booking and get eCash";
        for (String app : new String[]{"SMS", "Whatsapp", "Facebook", "Twitter", "Other"}) {
            messages.addProperty(app, invite);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("Subject", "eCash on your first booking");
        mail.addProperty("Body", "<p>" + invite + "</p>");
        messages.add("Email", mail);
        JsonObject response = new JsonObject();
        response.add("bannerMsg", banner);
        response.addProperty("referralCode", code);
        response.add("myEarnings", earnings);
        response.addProperty("totalEarnings", totalEarnings);
        response.add("sharingMessages", messages);
        response.addProperty("isdCode", account.get("isdCode").getAsString());
        String verified;
        synchronized (verifiedMobiles) {
            verified = verifiedMobiles.get(email);
        }
        response.addProperty("mobileNumber", verified != null ? verified : account.get("mobile").getAsString());
        if (verified == null && account.has("mobileVerified") && !account.get("mobileVerified").getAsBoolean()) {
            // 201: the page asks the user to verify their mobile first
            return ApiReply.json(ApiReply.envelope(201, "Please verify your mobile number", response));
        }
        return ApiReply.ok(response);
    }

    /**
     * Refer and earn, how it works (data/refer/referral.json): the steps, numbered by the app, and
     * the footer as the eCash expiry line (the call carries no user).
     */
    private ApiReply howItWorks(ApiCall call) {
        JsonObject given = Json.data("refer/referral.json").getAsJsonObject().getAsJsonObject("howItWorks");
        JsonObject response = new JsonObject();
        response.addProperty("title", given.get("title").getAsString());
        response.add("content", given.get("steps"));
        response.add("footer", given.get("footer"));
        return ApiReply.ok(response);
    }

    /** Refer and earn, the terms with the FAQ (data/refer/referral.json). */
    private ApiReply referTerms(ApiCall call) {
        return ApiReply.ok(Json.data("refer/referral.json").getAsJsonObject().getAsJsonObject("terms"));
    }

    /**
     * For the login server's verifyMobileOTPAndUpdateMobile: when the call's user (Authorization
     * token) is an account of the data, the mobile the OTP was sent to (null: no OTP matched) becomes
     * its verified mobile; null when the user is not such an account.
     */
    static ApiReply verifyMobile(ApiCall call, String mobile) {
        VoucherHandler handler = current;
        String email = signedInEmail(call);
        if (handler == null || email == null
                || !Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("accounts").has(email)) {
            return null;
        }
        if (mobile == null) {
            return ApiReply.error(REFUSED, "The OTP you entered is incorrect");
        }
        synchronized (handler.verifiedMobiles) {
            handler.verifiedMobiles.put(email, mobile);
        }
        return ApiReply.ok(null);
    }

    /**
     * Refer via SMS: which of the phone numbers sent (phoneNumbers, each a mobile) are the mobiles of
     * the data's accounts (registered) and which are not; a guest gets 304.
     */
    private ApiReply members(ApiCall call) {
        if (signedInEmail(call) == null) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        List<String> known = new ArrayList<>();
        for (Map.Entry<String, JsonElement> account : Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("accounts").entrySet()) {
            known.add(account.getValue().getAsJsonObject().get("mobile").getAsString());
        }
        JsonArray registered = new JsonArray();
        JsonArray unregistered = new JsonArray();
        JsonArray numbers = call.json().has("phoneNumbers") ? call.json().getAsJsonArray("phoneNumbers") : new JsonArray();
        for (JsonElement number : numbers) {
            String mobile = number.getAsJsonObject().has("mobile") ? number.getAsJsonObject().get("mobile").getAsString() : "";
            (known.contains(mobile) ? registered : unregistered).add(mobile);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.add("registeredPhoneNumbers", registered);
        response.add("unregisteredPhoneNumbers", unregistered);
        JsonArray messages = new JsonArray();
        messages.add(registered.size() + " of your contacts are already members");
        response.add("messages", messages);
        return ApiReply.ok(response);
    }

    /**
     * The e-cash account of the user with this e-mail: the data's, else one for a user of the login
     * server (the stand-ins are one server to the app), its referral code the first four letters of
     * the first name and the user id, as the data's codes are made; null for no such user.
     */
    private static JsonObject account(String email) {
        JsonObject accounts = Json.data("refer/ecash.json").getAsJsonObject().getAsJsonObject("accounts");
        if (accounts.has(email)) {
            return accounts.getAsJsonObject(email);
        }
        JsonObject user = LoginHandler.userWithEmail(email);
        if (user == null) {
            return null;
        }
        String first = Json.text(user, "firstName").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        JsonObject account = new JsonObject();
        account.addProperty("referralCode", first.substring(0, Math.min(4, first.length())) + Json.text(user, "userId"));
        account.addProperty("isdCode", Json.text(user, "isdCode"));
        account.addProperty("mobile", Json.text(user, "mobileNo"));
        account.add("mobileVerified", user.get("mobileVerified"));
        return account;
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

    /**
     * The user's e-cash as the payment server offers it on a booking: what can be spent (all but
     * pending, as the e-cash home's redeemable figure) and the total; both 0 with no server.
     */
    static int[] ecashOf(String email) {
        VoucherHandler handler = current;
        if (handler == null) {
            return new int[]{0, 0};
        }
        int total = handler.total(email);
        return new int[]{total - handler.typeBalance(email, "Pending"), total};
    }

    /**
     * E-cash a payment spent leaves the ledger: a debit of the redeemable kind, then the promotional
     * one for the rest (pending e-cash is not spent), each "Spent on booking" the booking's super PNR.
     */
    static void spend(String email, String superPnr, int amount) {
        String description = SPENT + superPnr;
        VoucherHandler handler = current;
        if (handler == null) {
            return;
        }
        String today = LocalDate.now().toString();
        synchronized (handler.credited) {
            int redeemable = Math.min(Math.max(handler.typeBalance(email, "Redeemable"), 0), amount);
            List<JsonObject> lines = handler.credited.computeIfAbsent(email, e -> new ArrayList<>());
            if (redeemable > 0) {
                lines.add(line("Redeemable", description, -redeemable, today));
            }
            if (amount > redeemable) {
                lines.add(line("Promotional", description, redeemable - amount, today));
            }
        }
    }

    /**
     * A product confirmed the booking of this super PNR as the reference its confirmation shows:
     * the lines its payment spent (named by the super PNR, spend) name that reference.
     */
    static void booked(String superPnr, String reference) {
        VoucherHandler handler = current;
        if (handler == null) {
            return;
        }
        synchronized (handler.credited) {
            for (List<JsonObject> lines : handler.credited.values()) {
                for (JsonObject line : lines) {
                    if ((SPENT + superPnr).equals(Json.text(line, "description"))) {
                        line.addProperty("description", SPENT + reference);
                    }
                }
            }
        }
    }

    /** E-cash a product server added to the user's ledger (a refund taken as e-cash): a redeemable credit. */
    static void credit(String email, String description, int amount) {
        VoucherHandler handler = current;
        if (handler == null) {
            return;
        }
        synchronized (handler.credited) {
            handler.credited.computeIfAbsent(email, e -> new ArrayList<>()).add(line("Redeemable", description, amount, LocalDate.now().toString()));
        }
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

    // ---- shopping coupons bought with convertible e-cash ----------------------------------------

    /** A saved cart: the units of each product, their prices from the data, and its state. */
    private static final class Order {
        final String superPnr;
        final String email;
        final Map<String, Integer> units = new LinkedHashMap<>();
        int ecash;
        int cash;
        int gst;
        int handling;
        JsonArray issued;
        long purchased;

        Order(String superPnr, String email) {
            this.superPnr = superPnr;
            this.email = email;
        }

        int total() {
            return ecash + cash + gst + handling;
        }
    }

    /**
     * The user the call is made for: the SSO token of its Authorization header ("BEARER " and the
     * token in Base64) or, failing that, of an ssoToken parameter; the token of a data account or
     * a live session of the login server. Null for a guest.
     */
    static String signedInEmail(ApiCall call) {
        String token = call.param("ssoToken", "");
        String authorization = call.header("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "BEARER ", 0, 7)) {
            try {
                token = new String(Base64.getDecoder().decode(authorization.substring(7).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                return null;
            }
        }
        if (token.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> account : Json.data("refer/ecash.json").getAsJsonObject()
                .getAsJsonObject("accounts").entrySet()) {
            if (token.equals(account.getValue().getAsJsonObject().get("ssoToken").getAsString())) {
                return account.getKey();
            }
        }
        return LoginHandler.emailOfSession(token);
    }

    /**
     * The coupons on sale today with the user's convertible e-cash (the redeemable balance of the
     * ledger): those with stock left under giftVouchers, the sold-out ones under soldGiftVouchers.
     * A guest gets a failure status.
     */
    private ApiReply searchCoupons(ApiCall call) {
        String email = signedInEmail(call);
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        if (email == null) {
            status.addProperty("status", "FAILURE");
            status.addProperty("responseMessage", "Please log in to buy shopping coupons with your eCash");
            answer.add("responseStatus", status);
            return ApiReply.json(answer);
        }
        JsonArray onSale = new JsonArray();
        JsonArray soldOut = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement element : coupons()) {
            JsonObject coupon = element.getAsJsonObject();
            if (today.isBefore(LocalDate.parse(coupon.get("validFrom").getAsString()))
                    || today.isAfter(LocalDate.parse(coupon.get("validUpto").getAsString()))) {
                continue;
            }
            int left = stockLeft(coupon);
            JsonObject listed = new JsonObject();
            for (String field : new String[]{"productCode", "vendorName", "voucherCashValue", "productECashCost",
                    "productCashCost", "gstType", "gstValue", "productHandlingCharges"}) {
                listed.add(field, coupon.get(field));
            }
            listed.add("productCategory", coupon.get("category"));
            listed.add("productTermsAndConditions", coupon.get("terms"));
            listed.addProperty("vendorLogoUrl", logo(call, coupon));
            listed.addProperty("purchaseRestriction", Math.min(left, coupon.get("purchaseRestriction").getAsInt()));
            listed.addProperty("createdDateMillis", millis(coupon.get("validFrom").getAsString()));
            listed.addProperty("expiryDateMillis", millis(coupon.get("validUpto").getAsString()));
            (left > 0 ? onSale : soldOut).add(listed);
        }
        status.addProperty("status", "SUCCESS");
        status.addProperty("responseMessage", "");
        answer.add("responseStatus", status);
        answer.addProperty("convertibleECash", Math.max(typeBalance(email, "Redeemable"), 0));
        answer.add("giftVouchers", onSale);
        answer.add("soldGiftVouchers", soldOut);
        return ApiReply.json(answer);
    }

    /**
     * Saves the cart (payNowRequest: the app's JSON, URL-encoded) as an order priced from the data,
     * not from the app's figures, and answers it with the payment server's options for its total.
     * Refused: a guest, an empty cart, an unknown or expired coupon, more units than its limit or
     * stock, totals that differ from the data's, more e-cash than the user's convertible e-cash.
     */
    private ApiReply saveCoupons(ApiCall call) {
        String email = signedInEmail(call);
        if (email == null) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        JsonObject cart;
        try {
            cart = Json.parse(URLDecoder.decode(call.param("payNowRequest", ""), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return ApiReply.error(REFUSED, "Your cart could not be read");
        }
        JsonArray lines = cart.has("purchasedVouchers") ? cart.getAsJsonArray("purchasedVouchers") : new JsonArray();
        if (lines.size() == 0) {
            return ApiReply.error(REFUSED, "Your cart is empty");
        }
        Order order = new Order("GV" + orderIds.incrementAndGet(), email);
        synchronized (orders) {
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                String code = Json.text(line, "productCode");
                JsonObject coupon = coupon(code);
                int count = line.get("purchaseCount").getAsInt();
                if (coupon == null || LocalDate.now().isAfter(LocalDate.parse(coupon.get("validUpto").getAsString()))) {
                    return ApiReply.error(REFUSED, "The coupon " + code + " is no longer on sale");
                }
                int units = order.units.getOrDefault(code, 0) + count;
                if (count <= 0 || units > coupon.get("purchaseRestriction").getAsInt() || units > stockLeft(coupon)) {
                    return ApiReply.error(REFUSED, "Only " + Math.min(coupon.get("purchaseRestriction").getAsInt(),
                            stockLeft(coupon)) + " " + coupon.get("vendorName").getAsString() + " coupons can be bought");
                }
                order.units.put(code, units);
                order.ecash += count * coupon.get("productECashCost").getAsInt();
                order.cash += count * coupon.get("productCashCost").getAsInt();
                order.gst += count * coupon.get("gstValue").getAsInt();
                order.handling += count * coupon.get("productHandlingCharges").getAsInt();
            }
            if (Math.round(cart.get("totalECashToBePaid").getAsFloat()) != order.ecash
                    || Math.round(cart.get("grossCashTobePaid").getAsFloat()) != order.cash + order.gst + order.handling) {
                return ApiReply.error(REFUSED, "The prices of your coupons have changed, please add them again");
            }
            int convertible = typeBalance(email, "Redeemable");
            if (order.ecash > convertible) {
                return ApiReply.error(REFUSED, "Your convertible eCash is Rs. " + Math.max(convertible, 0)
                        + ", the coupons need Rs. " + order.ecash);
            }
            orders.put(order.superPnr, order);
        }
        JsonObject paymentInfo = PaymentHandler.paymentInfoOf(routes, order.superPnr, "mvoucherandroid", order.total(), email);
        if (paymentInfo == null) {
            return ApiReply.error(REFUSED, "Payment is not available right now, please try again");
        }
        JsonObject saved = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", "SUCCESS");
        status.addProperty("responseMessage", "");
        saved.add("responseStatus", status);
        saved.addProperty("superPnr", order.superPnr);
        saved.addProperty("uuid", UUID.nameUUIDFromBytes(order.superPnr.getBytes(StandardCharsets.UTF_8)).toString());
        saved.addProperty("product", "mvoucherandroid");
        saved.addProperty("merchant", call.param("merchantCode", ""));
        saved.addProperty("client", call.param("client", ""));
        JsonObject response = new JsonObject();
        response.add("saveVoucherResponse", saved);
        response.add("paymentInfoResponse", paymentInfo);
        return ApiReply.ok(response);
    }

    /**
     * Confirms the order of the payment's super PNR once the payment server has the payment
     * ("ttid") paid for that order and its total: the
     * order's e-cash leaves the user's ledger, the stock goes down and one code a unit is issued.
     * An order not paid answers its reference number without coupons; a confirmed order answers
     * the coupons it issued.
     */
    private ApiReply confirmCoupons(ApiCall call) {
        String superPnr = call.param("superPnr", call.param("super_pnr", ""));
        Order order;
        synchronized (orders) {
            order = orders.get(superPnr);
        }
        if (order == null) {
            return ApiReply.error(REFUSED, "There is no coupon order " + superPnr);
        }
        JsonObject payment = PaymentHandler.paymentOf(routes, call.param("ttid", ""));
        boolean paid = payment != null && superPnr.equals(Json.text(payment, "superPnr"))
                && payment.get("paid").getAsBoolean() && payment.get("amount").getAsInt() == order.total();
        synchronized (orders) {
            if (order.issued != null || !paid) {
                return confirmation(order, order.issued);
            }
            // what the payment paid in e-cash already left this ledger (PaymentHandler): the order takes the rest
            int owed = order.ecash;
            for (JsonElement each : payment.getAsJsonArray("payments")) {
                if (Json.text(payment, "ttid").equals(Json.text(each.getAsJsonObject(), "ttid"))) {
                    owed = Math.max(owed - each.getAsJsonObject().get("ecash").getAsInt(), 0);
                }
            }
            if (owed > typeBalance(order.email, "Redeemable")) {
                return confirmation(order, null);
            }
            for (Map.Entry<String, Integer> units : order.units.entrySet()) {
                if (units.getValue() > stockLeft(coupon(units.getKey()))) {
                    return confirmation(order, null);
                }
            }
            String today = LocalDate.now().toString();
            if (owed > 0) {
                credited.computeIfAbsent(order.email, e -> new ArrayList<>())
                        .add(line("Redeemable", "Shopping coupons " + order.superPnr, -owed, today));
            }
            JsonArray issued = new JsonArray();
            for (Map.Entry<String, Integer> units : order.units.entrySet()) {
                JsonObject coupon = coupon(units.getKey());
                sold.merge(units.getKey(), units.getValue(), Integer::sum);
                JsonArray codes = new JsonArray();
                for (int i = 0; i < units.getValue(); i++) {
                    codes.add(units.getKey().replaceAll("\\d", "") + "-" + code());
                }
                JsonObject item = new JsonObject();
                item.addProperty("productCode", units.getKey());
                item.addProperty("brandName", coupon.get("vendorName").getAsString());
                item.addProperty("brandImageUrl", logo(call, coupon));
                item.addProperty("price", coupon.get("voucherCashValue").getAsFloat() + "");
                item.addProperty("quantity", String.valueOf(units.getValue()));
                item.addProperty("ecashAmount", coupon.get("productECashCost").getAsFloat() + "");
                item.addProperty("cashAmount", coupon.get("productCashCost").getAsFloat() + "");
                item.addProperty("expiryDate", millis(coupon.get("validUpto").getAsString()));
                item.add("voucherCodes", codes);
                issued.add(item);
            }
            order.issued = issued;
            order.purchased = System.currentTimeMillis();
            return confirmation(order, issued);
        }
    }

    private static ApiReply confirmation(Order order, JsonArray issued) {
        JsonObject response = new JsonObject();
        response.addProperty("referenceNumber", order.superPnr);
        if (issued != null) {
            JsonObject booking = new JsonObject();
            booking.add("voucherList", issued.deepCopy());
            response.add("ecashBookingResponse", booking);
        }
        return ApiReply.ok(response);
    }

    // ---- the ledger and the user's coupons ------------------------------------------------------

    /**
     * The e-cash home's figures from the user's ledger: the total, what can be spent (all but
     * pending e-cash), pending, convertible and transferable (the redeemable kind, as search.htm and
     * transferECash.htm take them), and every line newest first with the balance after it.
     */
    private ApiReply transactions(ApiCall call) {
        String email = signedInEmail(call);
        if (email == null) {
            return ApiReply.error(301, "Your session has expired, please log in again");
        }
        List<JsonObject> ledger = ledger(email);
        ledger.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        List<JsonObject> newestFirst = new ArrayList<>();
        int balance = 0;
        for (JsonObject line : ledger) {
            int amount = line.get("amount").getAsInt();
            balance += amount;
            JsonObject mo = new JsonObject();
            mo.addProperty("transactionDate", LocalDate.parse(line.get("date").getAsString())
                    .format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)));
            mo.addProperty("description", line.get("description").getAsString());
            mo.addProperty("creditAmount", String.valueOf(Math.max(amount, 0)));
            mo.addProperty("debitAmount", String.valueOf(Math.max(-amount, 0)));
            mo.addProperty("balanceAmount", String.valueOf(balance));
            mo.addProperty("bookingRef", line.has("code") ? line.get("code").getAsString() : "");
            mo.addProperty("expiryInfo", "");
            mo.addProperty("isExpired", false);
            newestFirst.add(0, mo);
        }
        JsonArray lines = new JsonArray();
        newestFirst.forEach(lines::add);
        int pending = typeBalance(email, "Pending");
        int redeemable = Math.max(typeBalance(email, "Redeemable"), 0);
        JsonObject wallet = new JsonObject();
        wallet.add("totalAmount", kind("total", balance));
        wallet.add("redeemable", kind("redeemable", balance - pending));
        wallet.add("redeemableOnMobile", kind("redeemableOnMobile", balance - pending));
        wallet.add("pending", kind("pending", pending));
        wallet.add("convertible", kind("convertible", redeemable));
        wallet.add("transferable", kind("transferable", redeemable));
        wallet.add("transactionMOs", lines);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("emailId", email);
        attributes.addProperty("ct", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        JsonObject response = new JsonObject();
        response.add("eWalletTransactionsMO", wallet);
        response.add("eCashTypeInfoList", Json.data("refer/ecash.json").getAsJsonObject().get("kinds"));
        response.add("attributes", attributes);
        return ApiReply.ok(response);
    }

    /** getEcashTransactions.htm (My eCash's account summary): every line of the user's ledger, newest first, amounts in paisa. */
    private ApiReply summary(ApiCall call) {
        String email = signedInEmail(call);
        if (email == null || !email.equalsIgnoreCase(call.param("emailId", ""))) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        List<JsonObject> ledger = ledger(email);
        ledger.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray transactions = new JsonArray();
        for (JsonObject line : ledger) {
            int amount = line.get("amount").getAsInt();
            JsonObject eCash = new JsonObject();
            eCash.addProperty("amountInPaisa", Math.abs(amount) * 100L);
            eCash.add("eCashType", line.get("type"));
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionDate", LocalDate.parse(line.get("date").getAsString())
                    .format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)));
            transaction.addProperty("walletAction", amount < 0 ? "DEBIT" : "CREDIT");
            transaction.add("eCash", eCash);
            transaction.add("description", line.get("description"));
            transactions.add(transaction);
        }
        JsonObject response = new JsonObject();
        response.add("transactions", transactions);
        return ApiReply.ok(response);
    }

    private static JsonObject kind(String name, int value) {
        JsonObject kind = new JsonObject();
        kind.addProperty("name", name);
        kind.addProperty("value", String.valueOf(value));
        return kind;
    }

    /** The user's confirmed coupon orders, newest first, one entry a coupon code issued. */
    private ApiReply myCoupons(ApiCall call) {
        String email = signedInEmail(call);
        if (email == null) {
            return ApiReply.error(SESSION_EXPIRED_ECASH, "Your session has expired, please log in again");
        }
        List<Order> mine = new ArrayList<>();
        synchronized (orders) {
            for (Order order : orders.values()) {
                if (order.issued != null && order.email.equals(email)) {
                    mine.add(order);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.purchased, a.purchased));
        JsonArray bookings = new JsonArray();
        for (Order order : mine) {
            JsonArray coupons = new JsonArray();
            for (JsonElement element : order.issued) {
                JsonObject item = element.getAsJsonObject();
                JsonObject coupon = coupon(item.get("productCode").getAsString());
                for (JsonElement code : item.getAsJsonArray("voucherCodes")) {
                    JsonObject voucher = new JsonObject();
                    voucher.addProperty("voucherNo", code.getAsString());
                    voucher.addProperty("voucherBrand", item.get("brandName").getAsString());
                    voucher.addProperty("brandLogoUrl", item.get("brandImageUrl").getAsString());
                    voucher.add("category", coupon.get("category"));
                    voucher.add("voucherValue", coupon.get("voucherCashValue"));
                    voucher.add("ecashPaid", coupon.get("productECashCost"));
                    voucher.add("cashPaid", coupon.get("productCashCost"));
                    voucher.add("gstPaid", coupon.get("gstValue"));
                    voucher.add("handlingChargesPaid", coupon.get("productHandlingCharges"));
                    voucher.addProperty("bookingDate", order.purchased);
                    voucher.add("expiryDate", item.get("expiryDate"));
                    voucher.addProperty("confirmationNo", order.superPnr);
                    voucher.addProperty("status", "Active");
                    voucher.add("productTermsAndConditions", coupon.get("terms"));
                    coupons.add(voucher);
                }
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("moBookingId", order.superPnr.substring(2));
            booking.addProperty("superPnr", order.superPnr);
            booking.addProperty("purchasedDate", order.purchased);
            booking.add("giftVouchers", coupons);
            bookings.add(booking);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", 200);
        answer.add("giftVoucherBookings", bookings);
        return ApiReply.json(answer);
    }

    /** One confirmed order of the user (bookingRef: its super PNR): a line a coupon, with the order's totals. */
    private ApiReply myCouponOrder(ApiCall call) {
        String email = signedInEmail(call);
        Order order;
        synchronized (orders) {
            order = orders.get(call.param("bookingRef", ""));
        }
        if (email == null || order == null || order.issued == null || !order.email.equals(email)) {
            return ApiReply.error(REFUSED, "There is no coupon order " + call.param("bookingRef", ""));
        }
        JsonArray purchased = new JsonArray();
        for (JsonElement element : order.issued) {
            JsonObject item = element.getAsJsonObject();
            String product = item.get("productCode").getAsString();
            JsonObject coupon = coupon(product);
            JsonObject voucher = new JsonObject();
            voucher.addProperty("voucherNo", product);
            voucher.addProperty("purchaseCount", order.units.get(product));
            voucher.addProperty("brandName", item.get("brandName").getAsString());
            voucher.addProperty("brandLogoUrl", item.get("brandImageUrl").getAsString());
            voucher.add("category", coupon.get("category"));
            voucher.addProperty("voucherValue", coupon.get("voucherCashValue").getAsString());
            voucher.addProperty("eCashPaidForVoucher", coupon.get("productECashCost").getAsString());
            voucher.addProperty("cashPaidForVoucher", coupon.get("productCashCost").getAsString());
            voucher.addProperty("gstPaidForVoucher", coupon.get("gstValue").getAsString());
            voucher.addProperty("handlingChargesPaidForVoucher", coupon.get("productHandlingCharges").getAsString());
            voucher.add("expiryDate", item.get("expiryDate"));
            voucher.addProperty("bookingDate", order.purchased);
            voucher.addProperty("confirmationNo", order.superPnr);
            voucher.addProperty("voucherStatus", "Active");
            purchased.add(voucher);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", 200);
        answer.addProperty("moBookingId", order.superPnr.substring(2));
        answer.addProperty("superPnr", order.superPnr);
        answer.addProperty("purchasedDate", order.purchased);
        answer.add("purchasedVouchers", purchased);
        answer.addProperty("totalECashPaid", String.valueOf(order.ecash));
        answer.addProperty("totalCashPaid", String.valueOf(order.cash));
        answer.addProperty("totalGstPaid", String.valueOf(order.gst));
        answer.addProperty("totalHandlingChargesPaid", String.valueOf(order.handling));
        answer.addProperty("grossCashPaid", String.valueOf(order.cash + order.gst + order.handling));
        return ApiReply.json(answer);
    }

    private String code() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    private static JsonArray coupons() {
        return Json.data("refer/vouchers.json").getAsJsonObject().getAsJsonArray("vouchers");
    }

    private static JsonObject coupon(String productCode) {
        for (JsonElement element : coupons()) {
            if (element.getAsJsonObject().get("productCode").getAsString().equals(productCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private int stockLeft(JsonObject coupon) {
        synchronized (orders) {
            return coupon.get("stock").getAsInt() - sold.getOrDefault(coupon.get("productCode").getAsString(), 0);
        }
    }

    /** The brand's logo: a picture of the stand-in's web pages. */
    private static String logo(ApiCall call, JsonObject coupon) {
        return "http://" + call.header("Host") + "/web/img/" + coupon.get("productCode").getAsString().toLowerCase() + ".png";
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

}
