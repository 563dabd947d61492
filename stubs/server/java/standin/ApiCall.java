// Stand-in for the app's servers: one call as a handler sees it. Parameters come from the query
// string, a form body ("a=1&b=2", as the app's request objects send it, encoded or not) or the
// top level of a JSON body; param() looks in that order.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiCall {

    private final String method;
    private final String path;
    private final Headers headers;
    private final String body;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonElement json;

    private ApiCall(String method, String path, Headers headers, String rawQuery, String body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = parsePairs(rawQuery);
        JsonElement parsed = null;
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                parsed = Json.parse(trimmed);
            } catch (JsonParseException notJson) {
                parsed = null;
            }
        }
        this.json = parsed;
        this.form = parsed == null ? parsePairs(body) : Collections.<String, String>emptyMap();
    }

    static ApiCall read(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        return new ApiCall(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestHeaders(), exchange.getRequestURI().getRawQuery(),
                new String(bytes, StandardCharsets.UTF_8));
    }

    /** A text message on a WebSocket at this path (see WebSocketFront): the message is the body. */
    static ApiCall message(String path, String text) {
        return new ApiCall("GET", path, new Headers(), null, text);
    }

    /**
     * A call one part's server makes to another's on the same stand-in server, without the
     * network (see Routes.ask): the parameters go in the query, the body is empty.
     */
    static ApiCall local(String method, String path, Map<String, String> params) {
        return local(method, path, params, null);
    }

    /** The same, made to the server at this address ("127.0.0.1:port", the call's Host header). */
    static ApiCall local(String method, String path, Map<String, String> params, String host) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), StandardCharsets.UTF_8));
        }
        Headers headers = new Headers();
        if (host != null) {
            headers.add("Host", host);
        }
        return new ApiCall(method, path, headers, query.toString(), "");
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The last path segment: the API, e.g. "getAllPax.htm". */
    public String api() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String body() {
        return body;
    }

    /** The JSON body as an object, empty when the body is no JSON object. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The parameter from the query, the form body or the JSON body; null when it is in none. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement value = json().get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The parameter, or fallback when it is missing or blank. */
    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    /** Query and form parameters together (form wins). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    private static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(decode(key), decode(value));
        }
        return pairs;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return text;
        }
    }
}
