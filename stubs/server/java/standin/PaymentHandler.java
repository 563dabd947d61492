// Stand-in for the app's payment server: the payment gateway front ("/PaySwift/...": pay now, the
// status polls of app and SDK payments, the UPI collect request, saved-card deletion, the failure
// log, the bank's card page) and the payment calls of the controller (payment options, saved cards
// and eCash, card type, promo codes). Answers come from data/payment (card rules and BINs, banks and EMI plans,
// wallets, users' saved cards and company cash pools, promo codes, PayPal's currencies), the user's eCash from
// the one e-cash ledger (VoucherHandler: the same balance My eCash reads), gift vouchers from GiftVouchers and from
// the request. It keeps the bookings paid for and their payments: eCash spent leaves the user's ledger, a cash-pool
// payment leaves the company's pool, a booking paid in full is marked paid, a
// gateway payment stays pending until its gateway answers, and the bank's card page and the
// stand-in SDKs never pay, so such a payment ends failed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PaymentHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the request. */
    static final int REFUSED = 300;

    private final Map<String, Booking> bookings = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<String> deletedCards = new ArrayList<>();
    private final Map<String, Integer> poolSpent = new HashMap<>(); // a company's cash pool -> what its payments took
    private final AtomicLong ids = new AtomicLong(5000);
    private final GiftVouchers giftVouchers = new GiftVouchers();

    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        giftVouchers.register(routes);
        routes.post("/PaySwift/*/payNow", this::payNow)
                .post("/PaySwift/upiPaymentPoll.htm", this::paymentStatus)
                .post("/PaySwift/phonePePaymentPoll.htm", this::paymentStatus)
                .post("/PaySwift/credPaymentPoll.htm", this::paymentStatus)
                .post("/PaySwift/amazonPaymentPoll.htm", this::paymentStatus)
                .post("/checkout/pay/upi.htm", this::upiCollect)
                .post("/PaySwift/appErrorLog.htm", this::failureLog)
                .post("/PaySwift/delete-qb-card.htm", this::deleteCard)
                .any("/PaySwift/bank/*", this::bankPage)
                .any("/PaySwift/return/*", this::returnPage)
                .any("/PaySwift/bookingStatus.htm", this::bookingStatus)
                .post(Routes.controller("**getPaymentInfoV2.htm"), this::paymentInfo)
                .post(Routes.controller("**getCardsWitheCash.htm"), this::cardsAndEcash)
                .post(Routes.controller("**getCardType.htm"), this::cardType)
                .post(Routes.controller("**validatePromoCode.htm"), this::validatePromo);
    }

    // ---- options, cards and eCash -------------------------------------------------------------

    /** The payment options of a booking (controller getPaymentInfoV2.htm), with the user's cards and eCash. */
    private ApiReply paymentInfo(ApiCall call) {
        String superPnr = call.param("superPnr", null);
        if (superPnr != null) {
            // a review registers its booking: one not yet paid is paid for its latest review's total
            Booking booking = booking(superPnr, call.param("productCode", ""), amount(call.param("bookingAmt")));
            if (!booking.paid) {
                booking.amount = amount(call.param("bookingAmt"));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("productCode", call.param("productCode", ""));
        response.addProperty("version", "1");
        response.addProperty("status", true);
        response.add("paymentOptionJSON", paymentOptions("http://" + call.header("Host")));
        response.add("QbCardsWalletInfo", cardsAndEcashOf(email(call)));
        response.add("currencyConversionJSON", Json.data("payment/currencies.json").deepCopy());
        String company = company(email(call));
        if (company != null) {
            // a company user pays from the company's cash pool: the option and the pool's balance
            response.getAsJsonObject("paymentOptionJSON").getAsJsonArray("options").add(option("cashPool", "Cash Pool", null, null));
            JsonObject pool = new JsonObject();
            pool.addProperty("userBalance", String.valueOf(poolBalance(company)));
            pool.addProperty("status", "success");
            response.add("cashPoolJSON", pool);
        }
        for (String flag : new String[]{"isShowConvenienceFee", "isShowAvailableEcash", "isEcashEditable",
                "isEcashRedeemDefaultChecked", "isShowEcashInfoIcon"}) {
            response.addProperty(flag, "yes");
        }
        return ApiReply.ok(response);
    }

    /**
     * The options JSON the app parses (JsonUtilPayments): options and card validation rules; a pay-later
     * provider's logo is a picture of this server (base: its "http://host:port"), a wallet's none (its cell
     * hides the wallet's name once a logo loads).
     */
    public static JsonObject paymentOptions(String base) {
        JsonObject rules = Json.data("payment/card-rules.json").getAsJsonObject();
        JsonObject banks = Json.data("payment/banks.json").getAsJsonObject();
        JsonObject wallets = Json.data("payment/wallets.json").getAsJsonObject();
        JsonObject validations = rules.getAsJsonObject("validations");
        JsonArray options = new JsonArray();

        options.add(option("cc", "Credit Card", "cardTypes", cardTypes(rules.getAsJsonArray("creditCardTypes"), validations)));
        options.add(option("dc", "Debit Card", "cardTypes", cardTypes(rules.getAsJsonArray("debitCardTypes"), validations)));
        options.add(option("nb", "Net Banking", "banks", banks.getAsJsonArray("netBanking").deepCopy()));

        JsonArray emiBanks = new JsonArray();
        for (JsonElement element : banks.getAsJsonArray("emi")) {
            JsonObject bank = element.getAsJsonObject();
            JsonObject emiBank = new JsonObject();
            for (String key : new String[]{"code", "displayText", "minAmount", "maxAmount"}) {
                emiBank.add(key, bank.get(key));
            }
            emiBank.addProperty("imageUrl", "");
            emiBank.addProperty("dispayMobile", "false");
            JsonArray types = new JsonArray();
            for (JsonElement rule : bank.getAsJsonArray("cardTypes")) {
                types.add(cardType(rule.getAsString().toUpperCase(), rule.getAsString(), validations));
            }
            emiBank.add("cardTypes", types);
            emiBank.add("emiTypes", bank.getAsJsonArray("plans").deepCopy());
            emiBanks.add(emiBank);
        }
        options.add(option("emi", "EMI", "banks", emiBanks));

        JsonArray walletList = new JsonArray();
        for (JsonElement element : wallets.getAsJsonArray("wallets")) {
            walletList.add(subOption(element.getAsJsonObject(), "mw", ""));
        }
        options.add(option("mw", "Wallets", "walletList", walletList));
        options.add(option("gv", "Gift Voucher", null, null));

        JsonArray payLater = new JsonArray();
        for (JsonElement element : wallets.getAsJsonArray("payLater")) {
            JsonObject provider = element.getAsJsonObject();
            payLater.add(subOption(provider, "payltr", base + "/web/img/" + provider.get("subOption").getAsString().toLowerCase() + ".png"));
        }
        options.add(option("payltr", "Pay Later", "payLaterList", payLater));

        JsonObject upi = option("upi", "UPI", "upiOptions", new JsonArray());
        upi.add("upiBankCodesList", wallets.getAsJsonArray("upiHandles").deepCopy());
        options.add(upi);
        options.add(option("ew", "eCash", null, null));
        options.add(option("paypal", "PayPal", null, null));

        JsonObject json = new JsonObject();
        json.add("options", options);
        json.add("validations", validations.deepCopy());
        return json;
    }

    private static JsonObject option(String code, String displayText, String listKey, JsonArray list) {
        JsonObject option = new JsonObject();
        option.addProperty("code", code);
        option.addProperty("displayText", displayText);
        option.addProperty("subText", "");
        option.addProperty("paymentOptionMessage", "");
        if (listKey != null) {
            option.add(listKey, list);
        }
        return option;
    }

    private static JsonArray cardTypes(JsonArray types, JsonObject validations) {
        JsonArray list = new JsonArray();
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            list.add(cardType(type.get("code").getAsString(), type.get("cardValidations").getAsString(), validations));
        }
        return list;
    }

    private static JsonObject cardType(String code, String rule, JsonObject validations) {
        JsonObject type = new JsonObject();
        type.addProperty("code", code);
        type.addProperty("cardValidations", rule);
        JsonObject detail = new JsonObject();
        detail.add("cardNoLength", validations.getAsJsonObject(rule).get("cardNoLength"));
        detail.add("cvvLength", validations.getAsJsonObject(rule).get("cvvLength"));
        type.add("cardDetail", detail);
        return type;
    }

    private static JsonObject subOption(JsonObject wallet, String paymentOption, String imageURL) {
        JsonObject entry = new JsonObject();
        entry.add("subOption", wallet.get("subOption"));
        entry.add("displayName", wallet.get("displayName"));
        entry.addProperty("status", "ENABLED");
        entry.addProperty("paymentOption", paymentOption);
        entry.addProperty("imageURL", imageURL);
        return entry;
    }

    /** The user's saved cards and eCash (controller getCardsWitheCash.htm). */
    private ApiReply cardsAndEcash(ApiCall call) {
        return ApiReply.ok(cardsAndEcashOf(email(call)));
    }

    private JsonObject cardsAndEcashOf(String email) {
        JsonObject user = user(email);
        int[] ecash = VoucherHandler.ecashOf(email);
        JsonObject result = new JsonObject();
        result.addProperty("ecash", String.valueOf(ecash[0]));
        result.addProperty("totalAvailableECash", String.valueOf(ecash[1]));
        JsonObject qbCards = new JsonObject();
        JsonArray cards = new JsonArray();
        if (user != null) {
            for (JsonElement card : user.getAsJsonArray("savedCards")) {
                synchronized (deletedCards) {
                    if (!deletedCards.contains(card.getAsJsonObject().get("cardId").getAsString())) {
                        cards.add(withHolder(card.getAsJsonObject().deepCopy()));
                    }
                }
            }
        }
        qbCards.add("quickBookCards", cards);
        qbCards.addProperty("status", user == null ? "LOGIN_REQUIRED" : "SUCCESS");
        result.add("qbCards", qbCards);
        return result;
    }

    /** The holder's first and last name (cardHolderFirstName / cardHolderLastName, as the app reads them) from the card's name. */
    private static JsonObject withHolder(JsonObject card) {
        String[] name = card.get("cardName").getAsString().trim().split("\\s+", 2);
        card.addProperty("cardHolderFirstName", name[0]);
        if (name.length > 1) {
            card.addProperty("cardHolderLastName", name[1]);
        }
        return card;
    }

    /** Brand, bank and whether a card is international, from its BIN (controller getCardType.htm). */
    private ApiReply cardType(ApiCall call) {
        String number = call.param("cno", "");
        JsonObject bin = bin(number);
        if (bin == null) {
            return ApiReply.error(REFUSED, "We could not identify this card");
        }
        JsonObject response = new JsonObject();
        response.add("cardType", bin.get("brand"));
        response.add("isCardInternational", bin.get("international"));
        response.addProperty("isMultiPayFlowEnabled", false);
        return ApiReply.ok(response);
    }

    /** Deletes a saved card of the user (PaySwift delete-qb-card.htm). */
    private ApiReply deleteCard(ApiCall call) {
        String cardId = call.param("cardid", "");
        for (JsonElement element : Json.data("payment/users.json").getAsJsonObject().getAsJsonArray("users")) {
            for (JsonElement card : element.getAsJsonObject().getAsJsonArray("savedCards")) {
                if (card.getAsJsonObject().get("cardId").getAsString().equals(cardId)) {
                    synchronized (deletedCards) {
                        if (deletedCards.contains(cardId)) {
                            break;
                        }
                        deletedCards.add(cardId);
                    }
                    return ApiReply.ok(new JsonObject());
                }
            }
        }
        return ApiReply.error(REFUSED, "No saved card " + cardId);
    }

    // ---- pay now ------------------------------------------------------------------------------

    /**
     * Pays a booking (PaySwift "&lt;product&gt;/payNow"). The eCash redeemed ("amountToRedeem")
     * must be in the user's balance; when it (with gift vouchers) covers the booking amount the
     * booking is paid at once, else the rest goes to the gateway of the option ("payop" in
     * paymentOptionParameters), whose details are checked first: a card by its BIN rules and
     * Luhn, an EMI by bank, plan and amount, a bank by its code, a UPI id by its handle.
     */
    private ApiReply payNow(ApiCall call) {
        String superPnr = call.param("superPnr", null);
        int amount = amount(call.param("amount"));
        if (superPnr == null || amount <= 0) {
            return ApiReply.error(REFUSED, "There is no booking to pay for");
        }
        Map<String, String> options = optionParameters(call.param("paymentOptionParameters", ""));
        String payop = options.getOrDefault("payop", call.param("payop", "")); // PayPal and the cash pool send it apart
        String email = email(call);
        Booking booking = booking(superPnr, call.param("product", ""), amount);
        if (booking.paid) {
            return refused("This booking is already paid");
        }
        String promoCode = call.param("promoCode", "").trim();
        int discount = 0;
        String productType = call.param("productType", call.param("product", ""));
        // a cab booking comes to pay net of its code, which the cab server validated and took off (CabHandler, PaymentsController);
        // a stay net of the offer its final review applied, which the hotel server took off (HotelHandler.offer);
        // an activity at its total before the code its review applied, which the activity server's rule takes off here
        Integer reviewDiscount = "activities".equalsIgnoreCase(productType) ? ActivitiesHandler.reviewDiscount(promoCode, booking.amount) : null;
        if (reviewDiscount != null) {
            discount = reviewDiscount;
        } else if (!promoCode.isEmpty() && !"cars".equalsIgnoreCase(call.param("productType", ""))
                && !("hotels".equalsIgnoreCase(productType) && HotelHandler.offer(promoCode) != null)) {
            JsonObject promo = promo(promoCode);
            String refusal = promoRefusal(promo, promoCode, productType, booking.amount);
            if (refusal != null) {
                return promoRefused(booking, promoCode, refusal);
            }
            discount = promoDiscount(promo, booking.amount);
        }
        if ("pah".equals(payop)) {
            return payAtHotel(booking, email, call);
        }
        int ecash = amount(call.param("amountToRedeem"));
        int vouchers = amount(call.param("voucherAmount"));
        String voucherList = vouchers > 0 ? call.param("vouchers", "[]") : "[]";
        String voucherRefusal = giftVouchers.refusal(voucherList, vouchers);
        if (voucherRefusal != null) {
            return refused(voucherRefusal);
        }
        if (ecash > 0) {
            if (email.isEmpty()) {
                return refused("Please log in to use your eCash");
            }
            if (ecash > VoucherHandler.ecashOf(email)[0]) {
                return refused("You do not have " + ecash + " eCash to redeem");
            }
        }
        int due = booking.amount - discount - ecash - vouchers;
        Payment payment = new Payment(superPnr, payop, Math.max(due, 0), ecash, email);
        payment.discount = discount;
        payment.promoCode = promoCode;
        payment.vouchers = voucherList;
        payment.bankCode = options.getOrDefault("bankCode", "");
        synchronized (payments) {
            payments.put(payment.ttid, payment);
            booking.payments.add(payment);
        }
        if (due <= 0) {
            settle(payment, true, null);
            return payNowAnswer(payment, call, null);
        }
        if ("cashPool".equals(payop)) {
            String refusal = payFromPool(email, due);
            if (refusal != null) {
                return failed(payment, refusal);
            }
            settle(payment, true, null);
            return payNowAnswer(payment, call, null);
        }
        if ("ew".equals(payop) || "gv".equals(payop)) {
            return failed(payment, "Your eCash covers " + ecash + " of " + booking.amount + "; please pay the rest with another option");
        }
        String refusal = checkOption(payop, options, call, due);
        if (refusal != null) {
            return failed(payment, refusal);
        }
        return payNowAnswer(payment, call, options);
    }

    /**
     * Pay at hotel ("pah"): nothing is charged now. A hotel review whose hotel takes payment at the
     * hotel (asked of the hotel server) is settled with a payment of 0 and goes on to its
     * confirmation as a paid one does; any other booking is refused.
     */
    private ApiReply payAtHotel(Booking booking, String email, ApiCall call) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("superPnr", booking.superPnr);
        JsonObject review = response(routes.ask("GET", "/hotel/payAtHotelStatus.htm", params));
        Payment payment = new Payment(booking.superPnr, "pah", 0, 0, email);
        synchronized (payments) {
            payments.put(payment.ttid, payment);
            booking.payments.add(payment);
        }
        if (review == null || !review.get("payAtHotel").getAsBoolean()) {
            return failed(payment, "This booking cannot be paid at the hotel");
        }
        settle(payment, true, null);
        return payNowAnswer(payment, call, null);
    }

    /**
     * Why a promo code does not apply to this booking (unknown, expired, another product, the
     * booking below its minimum), or null when it applies.
     */
    static String promoRefusal(JsonObject promo, String code, String productType, int bookingAmount) {
        if (promo == null) {
            return "The promo code " + code + " is not valid";
        }
        if (LocalDate.now().isAfter(LocalDate.parse(promo.get("validTill").getAsString()))) {
            return "The promo code " + code + " has expired";
        }
        boolean forProduct = false;
        for (JsonElement type : promo.getAsJsonArray("productTypes")) {
            forProduct |= type.getAsString().equalsIgnoreCase(productType);
        }
        if (!forProduct) {
            return "The promo code " + code + " is not valid for this booking";
        }
        int minimum = promo.get("minAmount").getAsInt();
        if (bookingAmount < minimum) {
            return "The promo code " + code + " needs a booking of at least " + minimum;
        }
        return null;
    }

    /** The discount of a promo on this amount: a fixed amount, or a percentage up to its cap. */
    static int promoDiscount(JsonObject promo, int bookingAmount) {
        if (promo.has("discountAmount")) {
            return Math.min(promo.get("discountAmount").getAsInt(), bookingAmount);
        }
        int discount = bookingAmount * promo.get("discountPercent").getAsInt() / 100;
        return promo.has("maxDiscount") ? Math.min(discount, promo.get("maxDiscount").getAsInt()) : discount;
    }

    /**
     * A promo code applied on the payment page (controller validatePromoCode.htm), checked by the
     * rules pay now applies against the booking: "success" with its discount ("discnt"), or
     * "success" false with the reason ("msg").
     */
    private ApiReply validatePromo(ApiCall call) {
        String code = call.param("promoCode", "").trim();
        Booking booking = booking(call.param("superPnr", ""), call.param("product", ""), amount(call.param("amount")));
        JsonObject promo = promo(code);
        String refusal = promoRefusal(promo, code, call.param("productType", ""), booking.amount);
        JsonObject response = new JsonObject();
        response.addProperty("success", refusal == null);
        response.addProperty("msg", refusal == null ? "Promo code " + code + " applied" : refusal);
        response.addProperty("discnt", refusal == null ? String.valueOf(promoDiscount(promo, booking.amount)) : "0");
        return ApiReply.ok(response);
    }

    /**
     * A pay-now refused for its promo ("promoSuccess" false): nothing is paid; the answer carries
     * the reason and the booking's amount without the promo, which the app pays when the user
     * goes on without it.
     */
    private static ApiReply promoRefused(Booking booking, String code, String reason) {
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("success", false);
        answer.addProperty("promoSuccess", false);
        answer.addProperty("message", reason);
        JsonArray messages = new JsonArray();
        messages.add(reason);
        answer.add("promoMessages", messages);
        Map<String, String> redirect = new LinkedHashMap<>();
        redirect.put("superPnr", booking.superPnr);
        redirect.put("amount", String.valueOf(booking.amount));
        redirect.put("promoCode", code);
        answer.add("redirectMap", Json.tree(redirect));
        return ApiReply.json(answer);
    }

    /** Why the option's details are refused, or null. */
    private static String checkOption(String payop, Map<String, String> options, ApiCall call, int due) {
        switch (payop) {
            case "cc":
            case "dc": {
                String number = options.getOrDefault("cno", "");
                if (!luhn(number) || ruleOf(number) == null) {
                    return "The card number is not valid";
                }
                return null;
            }
            case "emi": {
                JsonObject bank = emiBank(options.get("emiBank"));
                if (bank == null) {
                    return "EMI is not offered by this bank";
                }
                if (!within(due, bank) || !hasPlan(bank, amount(options.get("emiTenure")), due)) {
                    return "This EMI plan is not available for " + due;
                }
                if (!bankCard(bank, options.getOrDefault("cno", ""))) {
                    return "This card is not an EMI card of " + bank.get("displayText").getAsString();
                }
                return null;
            }
            case "nb":
                for (JsonElement bank : Json.data("payment/banks.json").getAsJsonObject().getAsJsonArray("netBanking")) {
                    if (bank.getAsJsonArray().get(0).getAsString().equals(options.get("bankCode"))) {
                        return null;
                    }
                }
                return "Net banking is not available for this bank";
            case "paypal": {
                JsonObject currency = currency(call.param("currency", ""));
                if (currency == null || !currency.get("rate").getAsString().equals(call.param("forexRate", ""))) {
                    return "PayPal does not take " + call.param("currency", "") + " at this rate";
                }
                if (Math.abs(due / currency.get("rate").getAsDouble() - Double.parseDouble(call.param("forexAmount", "0"))) > 0.01) {
                    return "The amount in " + call.param("currency", "") + " does not match the booking";
                }
                return null;
            }
            case "upi": {
                String vpa = call.param("payerVA", options.getOrDefault("payerVA", ""));
                int at = vpa.indexOf('@');
                if (at < 2 || !upiHandles().contains(vpa.substring(at + 1))) {
                    return "The UPI id " + vpa + " is not valid";
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * A paid booking answers with its redirect map ("suc" true); a gateway payment answers with
     * what the gateway needs: the bank's page (rurl) and the return URL, the Amazon Pay signing
     * URLs, the Paytm order, or the UPI collect timings.
     */
    private ApiReply payNowAnswer(Payment payment, ApiCall call, Map<String, String> options) {
        String base = "http://" + call.header("Host");
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("success", true);
        answer.addProperty("promoSuccess", true);
        answer.addProperty("redirect", false);
        Map<String, String> redirect = new LinkedHashMap<>();
        redirect.put("ttid", payment.ttid);
        redirect.put("super_pnr", payment.superPnr);
        redirect.put("superPnr", payment.superPnr);
        redirect.put("product_code", bookings.get(payment.superPnr).product);
        redirect.put("amount", String.valueOf(payment.amount));
        redirect.put("payop", payment.payop);
        // the return page: where the gateway, or the web view showing a paid outcome (any way but eCash alone
        // or gift vouchers: a card the eCash or a code left nothing to pay, pay at hotel, the cash pool), ends
        redirect.put("rurl", base + "/PaySwift/return/" + payment.ttid);
        if (payment.status == Status.PAID) {
            redirect.put("suc", "true");
            redirect.put("ecashRedeemed", String.valueOf(payment.ecash));
            redirect.put("discount", String.valueOf(payment.discount));
            // for the apps that show a paid booking's outcome in their web view (train): the return page
            answer.addProperty("rurl", redirect.get("rurl"));
        } else {
            String bankCode = options.getOrDefault("bankCode", "");
            redirect.put("mtxnid", payment.mtxnid);
            if ("mw".equals(payment.payop) && "AMPY".equals(bankCode)) {
                redirect.put("signatureUrl", base + "/PaySwift/amazon/sign");
                redirect.put("verificationUrl", base + "/PaySwift/amazon/verify");
                redirect.put("redirectToLobUrl", base + "/PaySwift/return/" + payment.ttid);
                redirect.put("pollTimeoutInSec", "720");
                redirect.put("pollIntervalInSec", "5");
            } else if ("mw".equals(payment.payop) && "PTM".equals(bankCode)) {
                redirect.put("bankCode", "PTM");
                redirect.put("mid", "STANDINMID");
                redirect.put("txnToken", "T" + payment.mtxnid);
                redirect.put("paytmCallbackUrl", base + "/PaySwift/return/" + payment.ttid);
                redirect.put("showPaymentPageUrl", base + "/PaySwift/bank/" + payment.ttid);
            } else if ("nb".equals(payment.payop) || "payltr".equals(payment.payop)) {
                // the bank (or pay-later provider) the customer picked, whose page the gateway opens
                redirect.put("bankCode", bankCode);
            } else if ("paypal".equals(payment.payop)) {
                // PayPal's page asks the converted amount in the currency picked
                redirect.put("currency", call.param("currency", ""));
                redirect.put("forexAmount", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(call.param("forexAmount", "0"))));
            } else if ("upi".equals(payment.payop)) {
                redirect.put("payByDurationInSec", "300");
                redirect.put("pollIntervalInSec", "5");
                redirect.put("pollDurationAfterGettingAppControl", "7");
            }
            answer.addProperty("rurl", base + "/PaySwift/bank/" + payment.ttid);
        }
        answer.add("redirectMap", Json.tree(redirect));
        return ApiReply.json(answer);
    }

    private ApiReply failed(Payment payment, String message) {
        settle(payment, false, message);
        return refused(message);
    }

    /** An OK answer whose payment did not go ahead ("success" false), as the app reads a refusal. */
    private static ApiReply refused(String message) {
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("success", false);
        answer.addProperty("promoSuccess", true);
        answer.addProperty("message", message);
        answer.add("redirectMap", new JsonObject());
        return ApiReply.json(answer);
    }

    // ---- gateways -----------------------------------------------------------------------------

    /**
     * The bank's card page: it never takes the payment here; it sends the browser back to the
     * return URL with "suc=false", and the payment ends failed.
     */
    private ApiReply bankPage(ApiCall call) {
        Payment payment = payment(call.api());
        if (payment == null) {
            return ApiReply.text(404, "No such payment");
        }
        String message = "The bank did not complete the payment";
        settle(payment, false, message);
        String back = "http://" + call.header("Host") + "/PaySwift/return/" + payment.ttid
                + "?suc=false&ttid=" + payment.ttid + "&errormsg=" + message.replace(' ', '+');
        return ApiReply.html(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back
                + "\"></head><body>" + message + "</body></html>");
    }

    /**
     * The return URL of a payment. Opened without the outcome (a paid booking shown in the app's
     * web view) it sends the browser on to itself with the outcome the app reads ("ttid", "suc",
     * "payStatus"); with it, it says the payment's state.
     */
    private ApiReply returnPage(ApiCall call) {
        Payment payment = payment(call.api());
        if (payment != null && call.param("suc") == null && payment.status != Status.PENDING) {
            boolean paid = payment.status == Status.PAID;
            String back = "http://" + call.header("Host") + "/PaySwift/return/" + payment.ttid
                    + "?ttid=" + payment.ttid + "&suc=" + paid + "&payStatus=" + paid;
            return ApiReply.html(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back
                    + "\"></head><body>Payment " + payment.ttid + "</body></html>");
        }
        return ApiReply.text(200, payment == null ? "No such payment" : "Payment " + payment.ttid + ": " + payment.status);
    }

    /** Sends the UPI collect request to the payer's id ("/checkout/pay/upi.htm"). */
    private ApiReply upiCollect(ApiCall call) {
        Payment payment = payment(call.param("ttid", ""));
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("suc", payment == null ? "false" : "true");
        if (payment != null) {
            answer.addProperty("mtxnid", payment.mtxnid);
        }
        return ApiReply.json(answer);
    }

    /**
     * The status of an app or SDK payment (UPI, PhonePe, CRED, Amazon Pay polls): not complete
     * while pending; complete with "suc" once paid or failed.
     */
    private ApiReply paymentStatus(ApiCall call) {
        Payment payment = payment(call.param("mtxnid", ""));
        if (payment == null) {
            payment = payment(call.param("ttid", ""));
        }
        if (payment == null) {
            return ApiReply.error(REFUSED, "No such payment");
        }
        JsonObject status = new JsonObject();
        status.addProperty("txnComplete", payment.status == Status.PENDING ? "false" : "true");
        JsonObject map = new JsonObject();
        map.addProperty("ttid", payment.ttid);
        map.addProperty("mtxnid", payment.mtxnid);
        map.addProperty("suc", String.valueOf(payment.status == Status.PAID));
        if (payment.failure != null) {
            map.addProperty("errormsg", payment.failure);
        }
        status.add("redirectMap", map);
        status.add("fieldMap", map.deepCopy());
        return ApiReply.ok(status);
    }

    /**
     * The app's report of a payment that failed (JSON: superPnr, eventType, message, tenant): the
     * booking's pending payment ends failed with that message.
     */
    private ApiReply failureLog(ApiCall call) {
        String superPnr = call.json().has("superPnr") ? call.json().get("superPnr").getAsString() : "";
        String message = call.json().has("message") && !call.json().get("message").isJsonNull()
                ? call.json().get("message").getAsString() : "payment failed";
        Booking booking;
        synchronized (bookings) {
            booking = bookings.get(superPnr);
        }
        if (booking == null) {
            return ApiReply.error(REFUSED, "No booking " + superPnr);
        }
        synchronized (payments) {
            booking.failures.add(message);
            for (Payment payment : booking.payments) {
                if (payment.status == Status.PENDING) {
                    settle(payment, false, message);
                }
            }
        }
        return ApiReply.ok(new JsonObject());
    }

    /**
     * A booking's payment state, as the product servers' confirmation asks it: by its super PNR,
     * or by the id of one of its payments ("ttid", the payment id the app hands its product's
     * confirmation; the answer then says that payment's "paymentStatus").
     */
    private ApiReply bookingStatus(ApiCall call) {
        boolean byPayment = call.param("superPnr") == null;
        Payment asked = byPayment ? payment(call.param("ttid", "")) : null;
        if (byPayment && asked == null) {
            return ApiReply.error(REFUSED, "No payment " + call.param("ttid", ""));
        }
        String superPnr = byPayment ? asked.superPnr : call.param("superPnr", "");
        Booking booking;
        synchronized (bookings) {
            booking = bookings.get(superPnr);
        }
        if (booking == null) {
            return ApiReply.error(REFUSED, "No booking " + superPnr);
        }
        JsonObject status = new JsonObject();
        if (asked != null) {
            synchronized (payments) {
                status.addProperty("ttid", asked.ttid);
                status.addProperty("paymentStatus", asked.status.name());
            }
        }
        status.addProperty("superPnr", booking.superPnr);
        status.addProperty("amount", booking.amount);
        status.addProperty("paid", booking.paid);
        JsonArray list = new JsonArray();
        synchronized (payments) {
            for (Payment payment : booking.payments) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ttid", payment.ttid);
                entry.addProperty("payop", payment.payop);
                entry.addProperty("ecash", payment.ecash);
                entry.addProperty("amount", payment.amount);
                entry.addProperty("discount", payment.discount);
                entry.addProperty("promoCode", payment.promoCode);
                entry.addProperty("bankCode", payment.bankCode);
                entry.addProperty("status", payment.status.name());
                list.add(entry);
            }
        }
        status.add("payments", list);
        status.add("failures", Json.tree(booking.failures));
        return ApiReply.ok(status);
    }

    // ---- what the product servers ask -----------------------------------------------------------

    /**
     * The payment server's record of a payment (its "ttid" or "mtxnid"), as a product server
     * asks it on the same stand-in server before it confirms the booking the payment was for:
     * the booking's "superPnr", "amount", "paid" and this payment's "paymentStatus" (PENDING,
     * PAID, FAILED); null when the payment server has no such payment.
     */
    public static JsonObject paymentOf(Routes routes, String paymentId) {
        if (paymentId == null || paymentId.trim().isEmpty()) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ttid", paymentId.trim());
        return response(routes.ask("GET", "/PaySwift/bookingStatus.htm", params));
    }

    /**
     * The payment server's record of a booking by its super PNR ("amount", "paid", its
     * "payments"), as a product server that knows no payment id asks it; null when it has none.
     */
    public static JsonObject bookingOf(Routes routes, String superPnr) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("superPnr", superPnr);
        return response(routes.ask("GET", "/PaySwift/bookingStatus.htm", params));
    }

    /**
     * The payment options, saved cards and eCash of a booking (the payment-info answer), as a
     * product server adds them to its review answer; the booking is registered with its amount.
     */
    public static JsonObject paymentInfoOf(Routes routes, String superPnr, String productCode, int amount, String email) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("superPnr", superPnr);
        params.put("productCode", productCode);
        params.put("bookingAmt", String.valueOf(amount));
        params.put("cust_email", email == null ? "" : email);
        return response(routes.ask("POST", Routes.controller("common/mcommonandroid/getPaymentInfoV2.htm"), params));
    }

    /**
     * Adds a booking's payment info (paymentInfoOf) to a product's saved-review answer: the payment
     * screen's options, the user's cards and eCash, and how the screen offers the eCash.
     */
    public static void addReviewPaymentInfo(JsonObject review, Routes routes, String superPnr, String productCode, int amount, String email) {
        JsonObject payment = paymentInfoOf(routes, superPnr, productCode, amount, email);
        for (String key : new String[]{"paymentOptionJSON", "version", "QbCardsWalletInfo", "isShowConvenienceFee",
                "isShowAvailableEcash", "isEcashEditable", "isEcashRedeemDefaultChecked", "isShowEcashInfoIcon",
                "currencyConversionJSON", "cashPoolJSON"}) {
            review.add(key, payment.get(key));
        }
    }

    private static JsonObject response(ApiReply reply) {
        if (reply == null) {
            return null;
        }
        JsonObject answer = Json.parse(reply.body()).getAsJsonObject();
        return answer.get("resCode").getAsInt() == 200 && answer.has("response") ? answer.getAsJsonObject("response") : null;
    }

    // ---- state ---------------------------------------------------------------------------------

    private enum Status { PENDING, PAID, FAILED }

    private static final class Booking {
        final String superPnr;
        final String product;
        int amount;
        boolean paid;
        final List<Payment> payments = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        Booking(String superPnr, String product, int amount) {
            this.superPnr = superPnr;
            this.product = product;
            this.amount = amount;
        }
    }

    private final class Payment {
        final String ttid = "TT" + ids.incrementAndGet();
        final String mtxnid = "M" + ids.incrementAndGet();
        final String superPnr;
        final String payop;
        final int amount;
        final int ecash;
        final String email;
        int discount;
        String promoCode = ""; // the code of its discount, as sent
        String bankCode = ""; // the bank, wallet or pay-later provider picked, as sent
        String vouchers = "[]"; // the gift vouchers it redeems, as sent
        Status status = Status.PENDING;
        String failure;

        Payment(String superPnr, String payop, int amount, int ecash, String email) {
            this.superPnr = superPnr;
            this.payop = payop;
            this.amount = amount;
            this.ecash = ecash;
            this.email = email;
        }
    }

    /** The booking of this super PNR, made with this amount when new (a review's payment info sets it again). */
    private Booking booking(String superPnr, String product, int amount) {
        synchronized (bookings) {
            return bookings.computeIfAbsent(superPnr, pnr -> new Booking(pnr, product, amount));
        }
    }

    /** Ends a pending payment: a paid one spends its eCash and marks the booking paid. */
    private void settle(Payment payment, boolean paid, String failure) {
        synchronized (payments) {
            if (payment.status != Status.PENDING) {
                return;
            }
            payment.status = paid ? Status.PAID : Status.FAILED;
            payment.failure = failure;
            if (paid) {
                bookings.get(payment.superPnr).paid = true;
                if (payment.ecash > 0) {
                    VoucherHandler.spend(payment.email, payment.superPnr, payment.ecash);
                }
                giftVouchers.spend(payment.vouchers);
            }
        }
    }

    private Payment payment(String id) {
        synchronized (payments) {
            Payment payment = payments.get(id);
            if (payment == null) {
                for (Payment candidate : payments.values()) {
                    if (candidate.mtxnid.equals(id)) {
                        return candidate;
                    }
                }
            }
            return payment;
        }
    }

    // ---- data ------------------------------------------------------------------------------------

    private static String email(ApiCall call) {
        for (String key : new String[]{"email", "cust_email", "emailId"}) {
            String value = call.param(key, null);
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    private static JsonObject user(String email) {
        for (JsonElement element : Json.data("payment/users.json").getAsJsonObject().getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The card's BIN entry of the data, else its network by the number's leading digits (the data's
     * IIN ranges, "51-55" or "4"), as a domestic card; null for a number of no network.
     */
    static JsonObject bin(String number) {
        JsonObject rules = Json.data("payment/card-rules.json").getAsJsonObject();
        for (JsonElement element : rules.getAsJsonArray("bins")) {
            if (number.startsWith(element.getAsJsonObject().get("prefix").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        for (JsonElement network : rules.getAsJsonArray("networks")) {
            for (JsonElement range : network.getAsJsonObject().getAsJsonArray("ranges")) {
                String[] ends = range.getAsString().split("-");
                int digits = ends[0].length();
                if (number.matches("[0-9]{" + digits + ",}") && Integer.parseInt(number.substring(0, digits)) >= Integer.parseInt(ends[0])
                        && Integer.parseInt(number.substring(0, digits)) <= Integer.parseInt(ends[ends.length - 1])) {
                    JsonObject bin = new JsonObject();
                    bin.add("brand", network.getAsJsonObject().get("brand"));
                    bin.addProperty("international", false);
                    return bin;
                }
            }
        }
        return null;
    }

    /** The key of the card rule whose pattern the number matches, or null. */
    static String ruleOf(String number) {
        JsonObject validations = Json.data("payment/card-rules.json").getAsJsonObject().getAsJsonObject("validations");
        for (Map.Entry<String, JsonElement> rule : validations.entrySet()) {
            if (number.matches(rule.getValue().getAsJsonObject().get("regex").getAsString())) {
                return rule.getKey();
            }
        }
        return null;
    }

    static boolean luhn(String number) {
        if (!number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The company of a company user (the login data's "SME" user type) whose company has a cash pool, or null. */
    private static String company(String email) {
        JsonObject login = LoginHandler.userWithEmail(email);
        JsonObject user = user(email);
        if (login == null || !"SME".equals(Json.text(login, "userType")) || user == null || !user.has("company")) {
            return null;
        }
        JsonObject pools = Json.data("payment/users.json").getAsJsonObject().getAsJsonObject("cashPools");
        return pools.has(user.get("company").getAsString()) ? user.get("company").getAsString() : null;
    }

    private int poolBalance(String company) {
        synchronized (poolSpent) {
            return Json.data("payment/users.json").getAsJsonObject().getAsJsonObject("cashPools").get(company).getAsInt()
                    - poolSpent.getOrDefault(company, 0);
        }
    }

    /** Takes the amount from the user's company's cash pool; why it cannot, or null. */
    private String payFromPool(String email, int amount) {
        String company = company(email);
        if (company == null) {
            return "Only a company user can pay from a cash pool";
        }
        synchronized (poolSpent) {
            if (amount > poolBalance(company)) {
                return "The cash pool has only " + poolBalance(company);
            }
            poolSpent.merge(company, amount, Integer::sum);
        }
        return null;
    }

    private static JsonObject currency(String code) {
        for (JsonElement element : Json.data("payment/currencies.json").getAsJsonObject().getAsJsonArray("currencies")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject promo(String code) {
        for (JsonElement element : Json.data("payment/promos.json").getAsJsonObject().getAsJsonArray("promoCodes")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject emiBank(String code) {
        for (JsonElement element : Json.data("payment/banks.json").getAsJsonObject().getAsJsonArray("emi")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean within(int amount, JsonObject range) {
        return amount >= range.get("minAmount").getAsInt() && amount <= range.get("maxAmount").getAsInt();
    }

    private static boolean hasPlan(JsonObject bank, int tenure, int amount) {
        for (JsonElement plan : bank.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("emiTenure").getAsInt() == tenure && within(amount, plan.getAsJsonObject())) {
                return true;
            }
        }
        return false;
    }

    private static boolean bankCard(JsonObject bank, String number) {
        for (JsonElement prefix : bank.getAsJsonArray("cardPrefixes")) {
            if (number.startsWith(prefix.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> upiHandles() {
        List<String> handles = new ArrayList<>();
        for (JsonElement handle : Json.data("payment/wallets.json").getAsJsonObject().getAsJsonArray("upiHandles")) {
            handles.add(handle.getAsString());
        }
        return handles;
    }

    /** "payop%3Dew%7Cmerchant%3Dvoyager%7C" (or already decoded) as payop=ew, merchant=voyager. */
    static Map<String, String> optionParameters(String encoded) {
        String text = encoded;
        try {
            text = URLDecoder.decode(encoded, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            text = encoded;
        }
        Map<String, String> options = new LinkedHashMap<>();
        for (String pair : text.split("\\|")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                options.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return options;
    }

    /** "1500", "1500.0" or "1500.75" as 1500; missing or unreadable as 0. */
    static int amount(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
