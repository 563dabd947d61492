// Stand-in for the web sites the app opens in its web views and the browser (the web modules:
// metro, monuments, adventures, insurance, visa, freight, gift voucher, forex, dine-out, travel
// tales; holidays; the charges and status pages of KYCCActivity; the help tab's FAQ and bus booking status) and for the pictures the app's
// answers point at. With the app's server address set, the app asks this server for a page at
// /web/<the page's own host><path> (AppCommonsConstants2.getPageUrl). Pages are the small HTML
// files under data/web, listed in data/web/pages.json by path (and host, where sites share a
// path, a last "*" standing for any one segment); the booking and refund status pages look the booking
// id (or a flight's superPnr, the reference its ticket prints) up in Bookings (the bus one only a bus booking's), with its status as MyBookingsHandler has it, a trip's page (tripDetails/<product>) its bookingRef in MyBookingsHandler. An offer's
// page (<host>/mobile/offer/details/<id>, /sme/ for SME users) shows the offer of data/home/home.json whose
// landingPath ends in the id: its words, subtitle and promo code. Pictures
// (/web/img/<name>.png) are drawn: one solid colour chosen by the name.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WebPagesHandler implements PartHandler {

    private static final String PREFIX = "/web/";
    private static final int PICTURE_SIZE = 64;

    @Override
    public void register(Routes routes) {
        routes.get(PREFIX + "img/*", this::picture)
                .get(PREFIX + "*/mobile/offer/details/*", this::offer)
                .get(PREFIX + "*/sme/offer/details/*", this::offer)
                .get(PREFIX + "**", this::page);
    }

    /** The page listed for the host and path after /web/; an unlisted page is a 404 page. */
    private ApiReply page(ApiCall call) {
        String rest = call.path().substring(PREFIX.length());
        int slash = rest.indexOf('/');
        String host = (slash < 0 ? rest : rest.substring(0, slash)).toLowerCase(Locale.ROOT);
        String path = slash < 0 ? "/" : rest.substring(slash);
        JsonObject page = find(host, path);
        if (page == null) {
            return ApiReply.html(404, html("Page not found", "<p>There is no page at " + escape(host + path) + ".</p>"));
        }
        String html = file(page.get("file").getAsString());
        if (page.has("lookup")) {
            String kind = page.get("lookup").getAsString();
            html = html.replace("{{result}}", escape("trip".equals(kind) ? MyBookingsHandler.current().tripLine(call.param("bookingRef", ""))
                    : lookup(kind, call.param("bookingId"))));
        }
        return ApiReply.html(200, html);
    }

    /** The page of the offer whose landing path ends in the address's last part; another is a 404 page. */
    private ApiReply offer(ApiCall call) {
        for (JsonElement element : Json.data("home/home.json").getAsJsonObject().getAsJsonArray("banners")) {
            JsonObject offer = element.getAsJsonObject();
            if (offer.get("landingPath").getAsString().endsWith("/" + call.api())) {
                String code = offer.get("promoCode").getAsString();
                return ApiReply.html(200, html(escape(offer.get("bannerText").getAsString()), "<p>" + escape(offer.get("subTitle").getAsString())
                        + "</p>\n<p>" + (code.isEmpty() ? "No code needed: the offer applies as you book." : "Use code " + escape(code) + " as you book.") + "</p>"));
            }
        }
        return page(call);
    }

    private static JsonObject find(String host, String path) {
        String wanted = trimSlash(path);
        for (JsonElement element : Json.data("web/pages.json").getAsJsonArray()) {
            JsonObject page = element.getAsJsonObject();
            String pagePath = trimSlash(page.get("path").getAsString());
            if (!pagePath.equals(wanted) && !(pagePath.endsWith("/*") && wanted.startsWith(pagePath.substring(0, pagePath.length() - 1))
                    && wanted.indexOf('/', pagePath.length() - 1) < 0)) {
                continue;
            }
            if (!page.has("hosts")) {
                return page;
            }
            for (JsonElement listed : page.getAsJsonArray("hosts")) {
                if (listed.getAsString().equalsIgnoreCase(host)) {
                    return page;
                }
            }
        }
        return null;
    }

    /** The status ("status"), refund ("refund") or bus booking's status ("bus") line of a booking id (or superPnr), its status as the trips list has it. */
    private static String lookup(String kind, String bookingId) {
        if (bookingId == null || bookingId.trim().isEmpty()) {
            return "Enter your booking id to see its " + ("refund".equals(kind) ? "refund status." : "status.");
        }
        JsonObject booking = Bookings.find(bookingId.trim());
        if (booking == null) {
            booking = Bookings.findBy("superPnr", bookingId.trim());
        }
        boolean bus = "bus".equals(kind);
        if (booking == null || bus && !"bus".equals(Json.text(booking, "lob"))) {
            return "No " + (bus ? "bus " : "") + "booking found with id " + bookingId.trim() + ".";
        }
        String status = MyBookingsHandler.current().status(booking);
        if ("refund".equals(kind)) {
            return MyBookingsHandler.notTravelled(status)
                    ? "Booking " + bookingId.trim() + " was cancelled; the refund is on its way."
                    : "Booking " + bookingId.trim() + " is " + status.toLowerCase(Locale.ROOT) + "; there is no refund to make.";
        }
        return "Booking " + bookingId.trim() + " is " + status.toLowerCase(Locale.ROOT) + ".";
    }

    /** A square PNG of one colour, the same colour for the same name. */
    private ApiReply picture(ApiCall call) {
        String name = URLDecoder.decode(call.api(), StandardCharsets.UTF_8);
        int hash = name.hashCode();
        Color color = new Color(96 + (hash & 0x7F), 96 + ((hash >> 8) & 0x7F), 96 + ((hash >> 16) & 0x7F));
        return ApiReply.solidPicture(PICTURE_SIZE, PICTURE_SIZE, color.getRGB(), "png");
    }

    private static String file(String name) {
        try (InputStream in = WebPagesHandler.class.getResourceAsStream("/data/web/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("no page file " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read page file " + name, e);
        }
    }

    /** A page with this title, as its heading too, over this body. */
    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n<h1>"
                + title + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static String trimSlash(String path) {
        String trimmed = path;
        while (trimmed.endsWith("/") && trimmed.length() > 1) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed.isEmpty() ? "/" : trimmed;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
