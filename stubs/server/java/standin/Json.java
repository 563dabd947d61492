// Stand-in for the app's servers: JSON helpers and the data files (stubs/server/data/<part>/...,
// on the test class path under /data/).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Json {

    public static final Gson GSON = new Gson();

    private static final Map<String, JsonElement> DATA = new ConcurrentHashMap<>();

    private Json() {
    }

    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** Any object (a Map, a list, a JsonElement, a plain object) as a JSON tree. */
    public static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A field of an object as text; "" where the object, the field or its value is missing or null. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A data file, e.g. data("common/pax-titles.json"), read once. Handlers must not change the
     * tree they get (copy it with deepCopy() first).
     */
    public static JsonElement data(String path) {
        return DATA.computeIfAbsent(path, Json::load);
    }

    private static JsonElement load(String path) {
        InputStream in = Json.class.getResourceAsStream("/data/" + path);
        if (in == null) {
            throw new IllegalArgumentException("no data file " + path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + path, e);
        }
    }
}
